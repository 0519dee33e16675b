package android.app

/** The addresses to save (house register, residence, work, their flags and the delivery) under its short name. */
typealias u13 = SaveLoanAppAddresses
