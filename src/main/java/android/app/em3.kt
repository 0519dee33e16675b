package android.app

/** The borrower dashboard's restructuring-application observer, under its short name. */
typealias em3 = BorrowerDashboardObserver3
