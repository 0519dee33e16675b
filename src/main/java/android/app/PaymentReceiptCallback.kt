package android.app

/** The receipt request's observer (posts into requestTrigger) under the name the view model passes it by. */
typealias PaymentReceiptCallback = AccountHistoryObserver
