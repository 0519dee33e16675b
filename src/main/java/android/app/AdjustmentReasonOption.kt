package android.app

/** A reason for an adjustment, as the landing screen and the history list read it. */
typealias AdjustmentReasonOption = AdjustmentReason
