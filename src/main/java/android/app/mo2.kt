package android.app

/** A dashboard card's empty state, under its short name. */
typealias mo2 = DashboardEmptyBinding
