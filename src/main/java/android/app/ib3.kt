package android.app

/** The contract-info use case (getLoanContractInfo) under its short name. */
typealias ib3 = GetLoanContractInfoUseCase
