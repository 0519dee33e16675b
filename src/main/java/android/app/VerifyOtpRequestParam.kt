package android.app

/** An entered OTP with the reference it was sent under and the verification it belongs to. */
data class VerifyOtpRequestParam(
    val otp: String,
    val refId: String,
    val verifyUserRefId: String
) : BaseParam()
