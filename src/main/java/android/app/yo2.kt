package android.app

/** The borrower dashboard's suspension card binding, under its short name. */
typealias yo2 = DashboardSuspensionBinding
