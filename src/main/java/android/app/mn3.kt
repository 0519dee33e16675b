package android.app

/** The borrower dashboard's statement list adapter, under its short name. */
typealias mn3 = AccountStatementAdapter
