package android.app

/** The borrower dashboard's pull-to-refresh listener, under its short name. */
typealias zl3 = DashboardRefreshListener
