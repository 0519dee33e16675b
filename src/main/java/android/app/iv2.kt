package android.app

/** The request being filled in under its short name: d the reason code, h the reason text, g the new amount. */
typealias iv2 = AdjustmentCreateRequestInfo

/** The reason code (reasonCode). */
var AdjustmentCreateRequestInfo.d: String
    get() = reasonCode
    set(value) { reasonCode = value }

/** The reason text typed for "OTHER" (reason). */
var AdjustmentCreateRequestInfo.h: String
    get() = reason
    set(value) { reason = value }

/** The new deduction amount (newDeductAmount). */
var AdjustmentCreateRequestInfo.g: Double
    get() = newDeductAmount
    set(value) { newDeductAmount = value }
