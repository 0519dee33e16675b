package android.app

/** The payment form's alert button that closes the payment (PaymentFormBackAction). */
typealias LeftDismissAction = PaymentFormBackAction
