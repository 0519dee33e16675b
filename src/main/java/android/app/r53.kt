package android.app

/** A request's status. */
typealias r53 = LoanStatus
