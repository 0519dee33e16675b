package android.app

/** The borrower dashboard's postponement card binding, under its short name. */
typealias vo2 = DashboardPostponeBinding
