package android.app

/** The contract loaded by its id, posted to the account step's checkUserResult. */
typealias ContractByIdObserver = LoanContractAcctObserver2
