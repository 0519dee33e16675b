package android.app

/** The contract's disbursement list (listDisbursement) under its short name. */
typealias xb3 = DisbursementListUseCase
