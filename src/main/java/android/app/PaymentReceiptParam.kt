package android.app

/** The receipt's id, as the receipt use case takes it. */
typealias PaymentReceiptParam = SingleParam
