package android.app

/** The observer of an empty statement (shows the empty view) under the name the account-history screen binds it by. */
typealias LoadMoreObserver = AccountHistoryObserver4
