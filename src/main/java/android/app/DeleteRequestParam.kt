package android.app

/** The request to cancel: loan type, account number and request number. */
typealias DeleteRequestParam = LoanRequestParam
