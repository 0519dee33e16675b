package android.app

/** The landing's observer of the new-application check (LoanSubmitLandingObserver under its short name). */
typealias gj4 = LoanSubmitLandingObserver
