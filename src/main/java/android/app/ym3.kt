package android.app

/** The in-progress section's detail button: the first commit's `DashboardLoanDetailNavigator`. */
typealias ym3 = DashboardLoanDetailNavigator<Unit>
