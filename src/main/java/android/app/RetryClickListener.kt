package android.app

/** The retry button of the account history (reloads) under the name the screen sets it by. */
typealias RetryClickListener = AccountHistoryClickListener2
