package android.app

/** The inactive section's detail button: the application's detail. */
typealias uj4 = LoanSubmitDetailNavigator
