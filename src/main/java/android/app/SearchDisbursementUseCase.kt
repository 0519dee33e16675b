package android.app

/** The LOS disbursement search by criteria under the paged data source's name. */
typealias SearchDisbursementUseCase = LoanAppDisbursementUseCase
