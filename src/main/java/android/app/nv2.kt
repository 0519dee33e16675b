package android.app

/** The adjustment detail under its short name. */
typealias nv2 = AdjustmentDetail
