package android.app

/** The in-progress section's continue button: the first commit's `DashboardNavigationObserver`. */
typealias xm3 = DashboardNavigationObserver
