package android.app

/**
 * Params for call change password
 */
class ChangePasswordParams(
    val newPassword: String,
    val previousPassword: String
) : BaseParam()
