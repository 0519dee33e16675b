package android.app

/** The loan-application list criteria under their short name. */
typealias y03 = ListLoanAppParam
