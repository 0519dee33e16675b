/*
 * Pairs the list of adjustment requests with the list of adjustment reasons.
 */
package android.app

data class AdjustmentHistory(
    val listAdjustment: List<AdjustmentRequest>,
    val adjustmentReason: List<AdjustmentReason>
)
