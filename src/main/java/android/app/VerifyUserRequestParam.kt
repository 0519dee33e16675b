/*
 * Identifies a user by citizen ID, with optional email and mobile number that default to null.
 */
package android.app

data class VerifyUserRequestParam(
    var citizenID: String,
    var email: String? = null,
    var mobileNo: String? = null
) : BaseParam()
