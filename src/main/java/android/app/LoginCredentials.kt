/*
 * Bundles user, password and cid into a BaseParam.
 */
package android.app

class LoginCredentials(
    val user: String,
    val password: String,
    val cid: String,
) : BaseParam()
