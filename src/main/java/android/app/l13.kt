package android.app

/** A page asked for, under its short name. */
typealias l13 = PageRequest
