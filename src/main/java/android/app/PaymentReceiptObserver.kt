package android.app

/** The receipt request's observer of the history screen: the first commit's `TransactionHistoryObserver2`. */
typealias PaymentReceiptObserver = TransactionHistoryObserver2
