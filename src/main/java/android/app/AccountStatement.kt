package android.app

/** One statement row as the dashboard's statement list shows it. */
typealias AccountStatement = StatementHistoryItem
