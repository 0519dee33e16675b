package android.app

/** The cancel call's callback, posting to the detail view model's cancel state. */
typealias CancelDisbursementObserver = LoanDisbursementDetailObserver3
