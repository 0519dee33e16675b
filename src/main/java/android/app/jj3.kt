package android.app

/** The adjustment history's toolbar activity base: BaseNavActivity under its short names (yf3). */
typealias jj3 = yf3
