package android.app

/** InternalEmployerCallback under the name the employer screen hands to the receipt call: it feeds receiptState. */
typealias ReceiptObserver = InternalEmployerCallback
