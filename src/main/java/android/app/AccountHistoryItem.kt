package android.app

/** One statement row under the name the account-history list shows it by. */
typealias AccountHistoryItem = StatementHistoryItem
