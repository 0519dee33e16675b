package android.app

/** The request screens' shared state (the request number picked in the history, ...). */
typealias LoanDisbursementDetailViewModel = LoanDisbursementDetailViewModel2
