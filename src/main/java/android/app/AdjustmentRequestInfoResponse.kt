package android.app

/** One adjustment request as the server answers it (getAdjustmentRequest): AdjustmentInfoResponse. */
typealias AdjustmentRequestInfoResponse = AdjustmentInfoResponse
