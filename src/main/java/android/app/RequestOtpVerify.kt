/*
 * Holds OTP verify request fields; only channelInfo, objective and verifyUserRefID may be null.
 */
package android.app

data class RequestOtpVerify(
    val channel: String,
    val channelInfo: String?,
    val objective: String?,
    val refID: String,
    val validPeriod: String,
    val verifyUserRefID: String?
)
