package android.app

/** The adjustment activity's destination listener under its short name. */
typealias qh3 = AdjustmentNavListener
