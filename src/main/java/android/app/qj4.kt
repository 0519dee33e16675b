package android.app

/** The landing's request-loan button: on to the application's information screen. */
typealias qj4 = LoanSubmitLandingObserver2<Unit>
