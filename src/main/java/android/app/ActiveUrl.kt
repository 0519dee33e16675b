package android.app

/** A registration page's address. */
typealias ActiveUrl = String
