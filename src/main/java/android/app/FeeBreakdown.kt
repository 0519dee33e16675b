/*
 * Describes a promotion with its campaign, fee items, effective period, interest, penalty and
 * total amount; only campaign is required.
 */
package android.app

data class Promotion constructor(
        val campaign: String,
        val description: List<FeeItem>?,
        val effectiveEnd: String?,
        val effectiveStart: String?,
        val interest: Double?,
        val note: String?,
        val penalty: Double?,
        val totalAmount: Double?,
        val tranType: String?
)
