package android.app

/** The borrower dashboard's request-summary observer, under its short name. */
typealias dm3 = BorrowerDashboardStateObserver
