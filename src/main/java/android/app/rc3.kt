package android.app

/** The loan application's submit use case (submitLoanApp with an action) under its short name. */
typealias rc3 = SubmitLoanAppUseCase
