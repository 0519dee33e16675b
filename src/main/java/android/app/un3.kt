package android.app

/** The account-list call's observer, under its short name. */
typealias un3 = DashboardDataObserver
