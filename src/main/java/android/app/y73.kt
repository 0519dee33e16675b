package android.app

/** The in-memory session under its other name. */
typealias y73 = LoanApplicationStore
