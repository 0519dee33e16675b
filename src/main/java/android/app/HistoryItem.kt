package android.app

/** A suspension in the request history under the name RequestHistory lists them by. */
typealias HistoryItem = SuspendHistory
