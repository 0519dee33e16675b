package android.app

/** The ATM request's observer under the name the ATM sheet passes it by. */
typealias AtmChannelCallback = PaymentChannelCallback
