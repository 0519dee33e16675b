package android.app

/** The general dashboard's pull-to-refresh, under the name GeneralDashboardFragment calls. */
typealias gm3 = GeneralDashboardRefreshListener
