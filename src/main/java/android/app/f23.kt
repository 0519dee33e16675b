package android.app

/** A cancel process (the refund and its dates) under its short name. */
typealias f23 = CancelProcess
