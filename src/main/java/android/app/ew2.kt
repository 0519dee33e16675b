package android.app

/** A code and its name (a picker item) under its short name. */
typealias ew2 = ErrorField
