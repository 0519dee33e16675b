/*
 * Combines adjustment requests and adjustment reasons into one AdjustmentHistory, passing both
 * lists through unchanged.
 */
package android.app

object AdjustmentRequestMapper : BiMapper<List<AdjustmentResponse>, List<AdjustmentReasonResponse>, AdjustmentHistory> {

    override fun apply(adjRequest: List<AdjustmentResponse>, adjReason: List<AdjustmentReasonResponse>): AdjustmentHistory {
        return AdjustmentHistory(adjRequest, adjReason)
    }
}
