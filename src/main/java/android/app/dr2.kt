package android.app

/** A disbursement's total card under its short name. */
typealias dr2 = TotalAmountBinding
