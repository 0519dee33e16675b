package android.app

/** The body of a request sent for a loan account (LoanAccountRequest): a new adjustment request. */
typealias LoanRequestDetail = CreateAdjustmentRequest
