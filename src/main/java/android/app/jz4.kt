package android.app

/** The payment activity's base: BaseNavActivity under its short names (yf3). */
typealias jz4 = yf3
