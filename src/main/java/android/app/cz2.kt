package android.app

/** A disbursement of the LOS search under its short name. */
typealias cz2 = DisbursementItem
