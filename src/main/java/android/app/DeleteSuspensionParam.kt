package android.app

/** The key of the suspension request to cancel (loan type, account number, request number). */
typealias DeleteSuspensionParam = LoanStatusRequest
