package android.app

/** A page of loan applications under its short name. */
typealias x03 = LoanAppPage
