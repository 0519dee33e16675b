package android.app

/** The borrower dashboard's legal-status card binding, under its short name. */
typealias no2 = DashboardLegalBinding
