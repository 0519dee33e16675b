package android.app

/** The answer to an entered OTP into resendOtpResult, under the name OtpFragment calls. */
typealias OtpVerifyObserver = OtpResponseObserver
