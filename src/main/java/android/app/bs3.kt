package android.app

/** The edit-user-information main screen's base: the delete-account screens' (X0() the master data). */
typealias bs3 = yo3
