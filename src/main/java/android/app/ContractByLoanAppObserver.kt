package android.app

/** The contract made for a loan application, posted to the account step's contractResult. */
typealias ContractByLoanAppObserver = LoanContractAcctObserver
