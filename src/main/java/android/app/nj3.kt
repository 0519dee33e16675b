package android.app

/** The adjustment history's load observer under its short name: the first commit's AdjustmentHistoryCallback. */
typealias nj3 = AdjustmentHistoryCallback
