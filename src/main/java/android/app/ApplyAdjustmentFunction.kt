/*
 * Builds an AdjustmentRequestResource from an adjustment status and its reason list, adding a new
 * create-request info.
 */
package android.app

object ApplyAdjustmentFunction : BinaryFunction {
    override fun apply(adjRequest: Any, adjReason: Any): Any {
        return AdjustmentRequestResource(
            adjRequest as AdjustmentRequestStatus,
            adjReason as List<AssistanceInfo>,
            AdjustmentCreateRequestInfo()
        )
    }
}
