package android.app

/** The disbursement's cancel history's base: the cancel histories' base (m1, j1, X0). */
typealias h54 = c24
