package android.app

/** The log-in credentials under their other name. */
typealias e33 = LoginCredentials
