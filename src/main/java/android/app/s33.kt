package android.app

/** The answer to an entered OTP under its other name. */
typealias s33 = OtpResponse
