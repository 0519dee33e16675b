package android.app

/** The borrower dashboard's overdue card binding, under its short name. */
typealias uo2 = DashboardOverdueBinding
