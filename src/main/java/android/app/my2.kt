package android.app

/** An institute under its short name. */
typealias my2 = Institute
