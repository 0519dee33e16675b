package android.app

/** A requested OTP under the name the OTP screen's observer reads it by. */
typealias RequestOtpResponse = RequestOtpVerify
