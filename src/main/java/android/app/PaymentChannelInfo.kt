package android.app

/** The counter refund's payment (amount and steps) under the name the teller sheet's observer reads it by. */
typealias PaymentChannelInfo = CancelPayment
