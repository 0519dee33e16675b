package android.app

/** The OTP-channel screen's base under the name the forgotten-PIN channel screen extends. */
typealias ct3 = dv4
