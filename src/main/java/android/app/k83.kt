package android.app

/** One loan account's information, under its other name. */
typealias k83 = UserAccountInfo
