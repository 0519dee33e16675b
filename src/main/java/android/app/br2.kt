package android.app

/** A disbursement's sign-type card under its short name. */
typealias br2 = SignTypeBinding
