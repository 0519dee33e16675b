package android.app

/** The answer to an entered OTP: result is the action token that the next step sends. */
data class OtpResponse(val result: String)
