package android.app

/** The check whether this semester's disbursement can be requested (checkNewDisbursement). */
typealias tb3 = CheckNewDisbursementUseCase
