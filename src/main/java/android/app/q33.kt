package android.app

/** A requested OTP (its reference and validity) under its other name. */
typealias q33 = RequestOtpVerify
