package android.app

/** The general dashboard's observer of the new-application check, under its short name. */
typealias fm3 = DashboardStateObserver
