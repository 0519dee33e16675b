package android.app

/** The payment information formatted for display, under the name the payment form reads it by. */
typealias PaymentInfo4 = PaymentInfoView
