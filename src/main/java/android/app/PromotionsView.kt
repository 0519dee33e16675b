/*
 * Holds a campaign with effective start and end strings plus optional fee items, interest, note,
 * penalty, amount and type.
 */
package android.app

data class PromotionsView(
    val campaign: String,
    val description: List<FeeItem>?,
    val effectiveEnd: String,
    val effectiveStart: String,
    val interest: String?,
    val note: String?,
    val penalty: String?,
    val totalAmount: String?,
    val tranType: String?,
)
