/*
 * Parameter set for an OTP request, carrying the channel, channelInfo, objective and
 * verifyUserRefID strings.
 */
package android.app

data class RequestOtpVerifyRequestParam(
    val channel: String,
    val channelInfo: String,
    val objective: String,
    val verifyUserRefID: String
) : BaseParam()
