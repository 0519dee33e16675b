/*
 * Request parameters naming a product, a role and a username, built on BaseParam.
 */
package android.app

class UserRoleProduct(
    val productId: String,
    val roleId: String,
    val username: String
) : BaseParam()
