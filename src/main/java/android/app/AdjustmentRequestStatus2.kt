package android.app

/** The deduction status as the landing screen reads it: AdjustmentRequestStatus. */
typealias AdjustmentRequestStatus2 = AdjustmentRequestStatus
