package android.app

/** The edit-user-information screen's destination listener under its short name. */
typealias vp3 = EditUserInfoNavigationListener
