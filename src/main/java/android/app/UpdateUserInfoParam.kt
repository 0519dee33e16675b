/*
 * Mutable parameter pairing an action token with the user info to update.
 */
package android.app

data class UpdateUserInfoParam(
    var actionToken: String,
    var updateUserInfo: UpdateUserInfo
) : BaseParam()
