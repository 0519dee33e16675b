package android.app

/** A year picked for the account history (shows it and reloads) under the name the year button passes it by. */
typealias AccountHistoryYearCallback = AccountHistorySearchHandler
