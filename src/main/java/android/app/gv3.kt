package android.app

/** The account information's result observer under its short name. */
typealias gv3 = AccountInfoStateObserver
