package android.app

/** The sign-document body (OTP, its reference, the verify-user reference) under its short name. */
typealias c03 = SignDocument
