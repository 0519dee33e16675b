package android.app

/** The postponement error step's base under its short name. */
typealias n95 = p95
