package android.app

/** The detail screen's observer of the cancel's result (closes the screen, or shows the refusal). */
typealias LoanDisbursementCancelStateObserver = LoanDisbursementDetailObserver
