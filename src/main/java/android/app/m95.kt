package android.app

/** The postponement complete step's base under its short name. */
typealias m95 = p95
