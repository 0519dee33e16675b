package android.app

/** A row of the contract's disbursement history: the summary the list answers. */
typealias DisbursementHistoryItem = DisbursementSummary
