package android.app

/** The suspension detail's observer of the user's profile (SuspensionDetailObserver3.kt). */
typealias UserInfoResultObserver = SuspensionDetailObserver
