package android.app

/** The approved application's cancel use case (cancelApprovedLoanApp) under its short name. */
typealias jc3 = CancelApprovedLoanAppUseCase
