package android.app

/** A loan contract as the contract screens read it. */
typealias ContractInfo = LoanContractInfo
