package android.app

/** The "may not apply now" section's detail button: the first commit's `DashboardLoanDetailNavigator`. */
typealias vm3 = DashboardLoanDetailNavigator<Unit>
