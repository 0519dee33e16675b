package android.app

/** The instalment due, under its short name. */
typealias wz4 = PaymentDueView
