package android.app

/** The borrower dashboard's due card binding, under its short name. */
typealias lo2 = DashboardDueBinding
