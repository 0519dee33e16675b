package android.app

/** The payment frequencies, posted to the account step's paymentFrequencyResult. */
typealias AccountResultCallback = LoanContractAcctObserver3
