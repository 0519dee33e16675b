package android.app

/** The adjustment history (the requests and the reasons) under its short name. */
typealias kv2 = AdjustmentHistory
