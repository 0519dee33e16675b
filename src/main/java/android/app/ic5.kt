package android.app

/** The suspension complete step's base, under its short name. */
typealias ic5 = p95
