/*
 * Request parameters for verifying an OTP; toString prints all three fields under the label
 * VerifyOtpRequestParam.
 */
package android.app

data class VerifyOtpParam(
        val otp: String,
        val refID: String,
        val verifyUserRefID: String
) : BaseParam()  {
    override fun toString(): String =
            "VerifyOtpRequestParam(otp=$otp, refID=$refID, verifyUserRefID=$verifyUserRefID)"
}
