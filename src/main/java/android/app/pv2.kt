package android.app

/** A reason for an adjustment under its short name: d its code, g whether it is picked. */
typealias pv2 = AdjustmentReason
