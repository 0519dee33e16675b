package android.app

/** The loan-compromise activity's base: BaseNavActivity under its short names (yf3). */
typealias uy3 = yf3
