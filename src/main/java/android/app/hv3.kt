package android.app

/** The search form's result observer under its short name. */
typealias hv3 = InternalLoanSearchObserver
