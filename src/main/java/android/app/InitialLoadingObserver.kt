package android.app

/** The observer of the first page's loading under the name the account-history screen binds it by. */
typealias InitialLoadingObserver = AccountHistoryObserver2
