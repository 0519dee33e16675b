package android.app

/** The contract detail's guarantor card under its short name. */
typealias gq2 = GuarantorBinding
