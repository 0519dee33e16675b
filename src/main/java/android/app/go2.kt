package android.app

/** The borrower dashboard's account card binding, under its short name. */
typealias go2 = DashboardAccountBinding
