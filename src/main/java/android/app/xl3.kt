package android.app

/** The borrower dashboard's account observer (account card and pie chart), under its short name. */
typealias xl3 = DashboardObserver
