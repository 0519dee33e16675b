package android.app

/** An adjustment request as the status and history carry it: AdjustmentInfo. */
typealias AdjustmentRequest = AdjustmentInfo
