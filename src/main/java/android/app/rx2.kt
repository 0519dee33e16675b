package android.app

/** The staff search's result list under its short name. */
typealias rx2 = InternalLoanSearch
