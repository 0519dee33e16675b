package android.app

/** The in-progress section's detail button: the application's detail. */
typealias tj4 = LoanSubmitLandingNavigator
