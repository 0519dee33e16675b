package android.app

/** The borrower dashboard's payment-info observer, under its short name. */
typealias wl3 = BorrowerDashboardStateObserver2
