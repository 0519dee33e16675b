package android.app

/** The representative dashboard's pull-to-refresh, under its short name. */
typealias lm3 = RepresentativeDashboardRefreshListener
