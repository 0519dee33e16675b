package android.app

/** A loan account of the user, under its short name. */
typealias j83 = UserAccount
