package android.app

/** The PIN sheet under its short name: VerifyDialog (its listener is the ActionHandler). */
typealias x15 = VerifyDialog
