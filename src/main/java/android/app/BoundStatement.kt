package android.app

/** A compiled SQLite statement whose parameters are bound by index. */
typealias BoundStatement = androidx.sqlite.db.SupportSQLiteStatement
