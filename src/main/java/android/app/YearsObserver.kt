package android.app

/** The observer of the statement's years under the name the account-history screen binds it by. */
typealias YearsObserver = AccountHistoryObserver3
