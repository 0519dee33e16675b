package android.app

/** The borrower dashboard's loan-compromise card binding, under its short name. */
typealias ro2 = DashboardRegisLoanCompromiseBinding
