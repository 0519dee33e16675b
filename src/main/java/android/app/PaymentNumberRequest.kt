package android.app

/** The counter-service request's parameters under the name the counter sheet builds them by. */
typealias PaymentNumberRequest = GetCounterPaymentParams
