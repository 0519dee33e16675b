package android.app

/** A loan contract as the contract-info use case answers it. */
typealias LoanDetailInfo = LoanContractInfo
