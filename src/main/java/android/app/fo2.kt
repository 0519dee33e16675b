package android.app

/** The borrower dashboard's latest-statement card binding, under its short name. */
typealias fo2 = DashboardHistoryBinding
