package android.app

/** The staff statement's use case under its short name. */
typealias pa3 = GetStatementUseCase
