package android.app

/** The representative dashboard's disbursement list, under its short name. */
typealias km3 = RepresentativeDashboardStateObserver
