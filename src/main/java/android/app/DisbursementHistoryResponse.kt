package android.app

/**
 * One page of disbursements (SearchDisbursementMapper makes it from the search response); the
 * dashboards read it as isEmpty, items and totalCount.
 */
data class DisbursementHistoryResponse(
    val content: List<DisbursementContent>,
    val empty: Boolean,
    val numberOfElements: Int,
    val totalSize: Int,
    val totalPages: Int
) {
    val isEmpty: Boolean get() = empty

    val items: List<DisbursementContent> get() = content

    val totalCount: Int get() = totalSize
}
