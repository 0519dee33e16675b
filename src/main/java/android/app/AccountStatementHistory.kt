/*
 * Groups statement history items with year filter options and a total count.
 */
package android.app

data class AccountStatementHistory (
    val filterYear: List<String>,
    val history : List<StatementHistoryItem>,
    val total : Int
)
