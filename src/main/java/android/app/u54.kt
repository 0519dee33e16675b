package android.app

/** The disbursement detail call's callback (posts to the detail view model's state) under its short name. */
typealias u54 = LoanDisbursementDetailCallback
