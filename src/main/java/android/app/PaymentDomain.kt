package android.app

/** An account's payment information as the payment use case returns it. */
typealias PaymentDomain = PaymentInfo2
