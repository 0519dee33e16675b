package android.app

/** The signers' status call's callback, posting into the status screen's view model. */
typealias z24 = LoanContractStatusObserver2
