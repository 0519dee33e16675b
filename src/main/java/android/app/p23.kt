package android.app

/** The LOS contract search's criteria, under its short name. */
typealias p23 = LoanContractPersonParam
