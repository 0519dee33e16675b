package android.app

/** The OTP-channel screen's base under the name the change-password channel screen extends. */
typealias ck3 = dv4
