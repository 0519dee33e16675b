/*
 * Holds postpone and suspension histories, each an empty list when not supplied.
 */
package android.app

data class RequestHistory(
    val postponeHistories: List<PostponeHistory> = emptyList(),
    val suspensionHistories: List<HistoryItem> = emptyList()
)
