package android.app

/** The payment form's alert confirm that closes the payment (PaymentFormStringCallback). */
typealias DefaultAlertAction = PaymentFormStringCallback
