package android.app

/** The adjustment history's state observer under its short name. */
typealias fj3 = AdjustmentHistoryObserver
