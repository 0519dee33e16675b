package android.app

/** The representative dashboard's views, under its short name. */
typealias ti2 = RepresentativeDashboardBinding
