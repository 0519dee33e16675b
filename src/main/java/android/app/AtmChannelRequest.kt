package android.app

/** The ATM request's parameters under the name the ATM sheet builds them by. */
typealias AtmChannelRequest = GetAtmPaymentParams
