package android.app

/** The staff statement's result observer under its short name. */
typealias kv3 = InternalStatementObserver
