package android.app

/** A page of the LOS disbursement search under its short name. */
typealias sz2 = SearchDisbursementResult
