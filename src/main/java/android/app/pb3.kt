package android.app

/** Opens this semester's disbursement for a contract (addDisbursement). */
typealias pb3 = AddDisbursementUseCase
