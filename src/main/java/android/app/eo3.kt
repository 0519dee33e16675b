package android.app

/** The representative dashboard's disbursement search observer, under its short name. */
typealias eo3 = RepresentativeDashboardObserver
