package android.app

/** The representative dashboard's contract list, under its short name. */
typealias mm3 = DashboardStateObserver3
