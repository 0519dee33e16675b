package android.app

/** The loan type, account number and request number of one request, under their short name. */
typealias i53 = LoanRequestParam
