package android.app

/** The staff statement's rows adapter under its short name. */
typealias lw3 = InternalStatementAdapter
