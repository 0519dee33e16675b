package android.app

/** The adjustment history's rows (item_adjustment_history), under the name the fragment calls. */
typealias lj3 = AdjustmentHistoryAdapter
