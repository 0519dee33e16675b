/*
 * Links a product role to a role ID, with its active flag and description.
 */
package android.app

data class ProductRoles(
        val productId: String,
        val productRoleId: String,
        val roleId: String,
        val isActive: String,
        val roleDesc: String
)
