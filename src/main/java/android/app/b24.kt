package android.app

/** The contract detail's document-file observer (opens the downloaded file) under its short name. */
typealias b24 = LoanSignContractDetailObserver
