package android.app

/** The borrower dashboard's binding, under its short name. */
typealias qi2 = BorrowerDashboardBinding
