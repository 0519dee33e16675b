package android.app

/** One disbursement of a contract's history under its short name. */
typealias ez2 = DisbursementSummary
