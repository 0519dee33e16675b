package android.app

/** The search request's observer (start, answer, error into the view model's result). */
typealias LoanSearchCallback = InternalLoanSearchObserver2
