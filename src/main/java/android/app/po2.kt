package android.app

/** The representative dashboard's disbursement card, under its short name. */
typealias po2 = DisbursementListBinding
