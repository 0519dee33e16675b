package android.app

/** The refund to pay (id, type, amount, pay-within date) under its short name. */
typealias x53 = PaymentInfo3
