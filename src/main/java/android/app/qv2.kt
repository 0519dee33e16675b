package android.app

/** The landing screen's data (status, reasons, a blank request) under its short name. */
typealias qv2 = AdjustmentRequestResource
