package android.app

/** The LOS disbursement search by criteria under its short name. */
typealias ac3 = LoanAppDisbursementUseCase
