package android.app

/** The loan-application list use case under its short name. */
typealias qc3 = ListLoanAppUseCase
