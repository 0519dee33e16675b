package android.app

/** The over-limit request's disbursement observer (LoanDisbursementOverObserver2), under the name DisbursementIdObserver uses. */
typealias DisbursementOpenIdObserver = LoanDisbursementOverObserver2
