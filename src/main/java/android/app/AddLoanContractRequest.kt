package android.app

/** The one id (a loan application's or a contract's) that the contract look-ups send. */
typealias AddLoanContractRequest = SingleParam
