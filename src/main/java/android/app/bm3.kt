package android.app

/** The borrower dashboard's latest-statement observer, under its short name. */
typealias bm3 = BorrowerDashboardObserver2
