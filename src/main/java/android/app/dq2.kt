package android.app

/** The contract detail's receiving bank account card under its short name. */
typealias dq2 = BankAccountBinding
