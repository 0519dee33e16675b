package android.app

/** The payment activity's destination listener: the step strip for each destination. */
typealias fz4 = PaymentStepVisibilityListener
