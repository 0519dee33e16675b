package android.app

/** The answer to cancelling an approved application under its short name. */
typealias o03 = LoanAppCancelRequest
