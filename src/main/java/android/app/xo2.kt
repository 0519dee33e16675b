package android.app

/** A dashboard card's failed state, under its short name. */
typealias xo2 = DashboardRetryBinding
