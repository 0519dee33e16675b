package android.app

/** The QR request's parameters under the name the QR sheet builds them by. */
typealias PaymentQrParam = QrPaymentRequestParams
