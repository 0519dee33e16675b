package android.app

/** An account's statement as MapperFunction2 makes it: the rows, newest first, the years to filter by and the row count. */
data class MasterDataResult(
    val history: List<StatementHistory2>?,
    val filterYears: List<String>?,
    val total: Int?
)

/** A statement row under the name MapperFunction2 builds it by (the same fields as StatementHistoryItem). */
typealias StatementHistory2 = StatementHistoryItem
