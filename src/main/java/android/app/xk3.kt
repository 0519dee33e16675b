package android.app

/** The OTP-channel screen's base under the name the change-PIN channel screen extends. */
typealias xk3 = dv4
