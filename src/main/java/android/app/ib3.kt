package android.app

/** A contract's information (getLoanContractInfo) under its short name. */
typealias ib3 = GetLoanContractInfoUseCase
