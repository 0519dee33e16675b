package android.app

/** The restructuring-registration call's observer, under its short name. */
typealias vn3 = BorrowerDashboardObserver4
