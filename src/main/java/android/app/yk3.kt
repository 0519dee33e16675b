package android.app

/** The OTP screen's base under the name the change-PIN OTP screen extends. */
typealias yk3 = ev4
