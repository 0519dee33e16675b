package android.app

/** The representative dashboard's contract search observer, under its short name. */
typealias do3 = RepresentativeDashboardCallback
