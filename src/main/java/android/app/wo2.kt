package android.app

/** The borrower dashboard's restructuring registration card binding, under its short name. */
typealias wo2 = DashboardRegisCovidBinding
