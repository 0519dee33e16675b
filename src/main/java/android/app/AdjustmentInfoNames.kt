package android.app

/** An adjustment request's number under the short name the history screen reads (d). */
val AdjustmentInfo.d: String get() = requestNo
