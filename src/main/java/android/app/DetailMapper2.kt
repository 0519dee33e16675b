/*
 * Converts a nullable PromotionResponse into a Promotion. A null response gives null, and its
 * description list is mapped entry by entry into Description values through toItems.
 */
package android.app

class DetailMapper2() {
    fun toItems(list: List<DescriptionResponse>?) = list?.map {
        Description(it.label, it.value)
    }
    fun toDetail(n: PromotionResponse?) = n?.run {
        Promotion(
            campaign,
            toItems(description),
            effectiveEnd,
            effectiveStart,
            interest,
            note,
            penalty,
            totalAmount,
            tranType
        )
    }
}
