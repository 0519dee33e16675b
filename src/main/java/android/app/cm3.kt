package android.app

/** The borrower dashboard's account-list observer, under its short name. */
typealias cm3 = BorrowerDashboardStateHandler
