package android.app

/** The sign-disbursement OTP screen's base (the OTP screen whose confirm signs), under the short name it extends. */
typealias zg4 = de4
