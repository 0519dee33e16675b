package android.app

/** A dashboard card's list, under its short name. */
typealias oo2 = DashboardListBinding
