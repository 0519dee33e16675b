package android.app

/** The disbursement history's list-state observer under its short name. */
typealias x54 = LoanDisbursementHistoryStateObserver
