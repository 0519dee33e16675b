package android.app

/** The answer to a new adjustment request under its short name. */
typealias hv2 = CreateAdjustmentResponse
