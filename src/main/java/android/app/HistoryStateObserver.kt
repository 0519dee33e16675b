package android.app

/** A payment's receipt (loading, the PDF opened, or the error), the first commit's observer under the name the transaction history calls. */
typealias HistoryStateObserver = TransactionHistoryObserver3
