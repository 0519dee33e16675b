package android.app

/** A page of the account's statement, under the name the dashboard's observer reads. */
typealias AccountHistory = AccountStatementHistory
