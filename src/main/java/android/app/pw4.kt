package android.app

/** The e-mail settings screen's base: yo3 (ge5 with the master data) under another name. */
typealias pw4 = yo3
