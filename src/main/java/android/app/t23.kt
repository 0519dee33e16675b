package android.app

/** A payment frequency (code and name) under its short name. */
typealias t23 = PaymentFrequency
