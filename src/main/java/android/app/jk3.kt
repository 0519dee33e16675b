package android.app

/** The change-PIN OTP screen's result observer under the name the screen uses. */
typealias jk3 = ChangePinOtpStateObserver
