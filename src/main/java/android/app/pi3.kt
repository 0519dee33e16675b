package android.app

/** The adjustment screens' toolbar activity base: BaseNavActivity under its short names (yf3). */
typealias pi3 = yf3
