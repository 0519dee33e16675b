package android.app

/** The disbursement detail call's callback under the name the detail screen gives it. */
typealias DisbursementDetailCallback = LoanDisbursementDetailCallback
