package android.app

/** Where a loan application stands, under the name LoanViewBinder's getStatusCode() reads it by. */
typealias LoanAppStatusInfo = LoanStatusInfo
