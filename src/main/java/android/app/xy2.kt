package android.app

/** The cancel's answer (the disbursement's new status and the date) under its short name. */
typealias xy2 = CancelDisbursement
