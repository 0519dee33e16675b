package android.app

/** The sign-disbursement landing's observer of the search (the waiting disbursements, loading, error). */
typealias kg4 = LoanSignDisbursementObserver2
