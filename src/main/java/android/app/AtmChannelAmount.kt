package android.app

/** The ATM request's amount under the name the ATM sheet builds it by. */
typealias AtmChannelAmount = GetAtmPayment
