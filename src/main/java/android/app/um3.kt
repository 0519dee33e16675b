package android.app

/** The general dashboard's retry button (GeneralDashboardFragment sets `um3(this)`). */
typealias um3 = DashboardClickListener
