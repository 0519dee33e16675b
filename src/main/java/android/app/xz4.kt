package android.app

/** The payment information that the registration cards are bound from, under its short name. */
typealias xz4 = PaymentInfoView
