package android.app

/** The borrower dashboard's wait-and-permission observer, under its short name. */
typealias yl3 = BorrowerDashboardObserver
