package android.app

/** The start screens' base fragment under its other name. */
typealias qf5 = se5
