package android.app

/** A class year under its short name. */
typealias iy2 = ClassYear
