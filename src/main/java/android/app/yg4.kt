package android.app

/** The sign-disbursement OTP-channel screen's base, under the short name it extends. */
typealias yg4 = dv4
