package android.app

/** The answer to a loan application's submit action under its short name. */
typealias y13 = SubmitLoanAppInfo
