package android.app

/** The delete-account terms screen's base: yo3 under another name. */
typealias zo3 = yo3
