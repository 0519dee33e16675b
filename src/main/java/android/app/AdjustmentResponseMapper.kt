/*
 * Converts an AdjustmentRequestStatus into an AdjustmentRequestStatus2. It copies the top-level
 * deduction figures and rebuilds the nested active request, if there is one, as an
 * ActiveAdjustmentRequest.
 */
package android.app

class AdjustmentResponseMapper(private val mapper: ResponseMapperSource) : Transformer<AdjustmentRequestStatus, AdjustmentRequestStatus2> {

    override fun transform(input: AdjustmentRequestStatus): AdjustmentRequestStatus2 {
        val request = input.activeRequest
        // A missing activeRequest stays null in the result. Otherwise its fourteen fields are
        // passed by position, so their order must match the ActiveAdjustmentRequest constructor.
        val active = if (request != null) {
            ActiveAdjustmentRequest(
                    request.requestID,
                    request.requestNo,
                    request.adjustAmount,
                    request.requestStatus,
                    request.requestStatusDescription,
                    request.effectiveDate,
                    request.createdDate,
                    request.reason,
                    request.remark,
                    request.rejectReason,
                    request.updatedDate,
                    request.employerName,
                    request.approvedDate,
                    request.channel
            )
        } else {
            null
        }
        // Named arguments make this copy independent of parameter order; the listed fields are
        // copied as they are.
        return AdjustmentRequestStatus2(
                allowNewRequest = input.allowNewRequest,
                defaultDeductAmount = input.defaultDeductAmount,
                currentDeductAmount = input.currentDeductAmount,
                minDeductAmount = input.minDeductAmount,
                numApprovedRequest = input.numApprovedRequest,
                lastCalculateDefaultAmount = input.lastCalculateDefaultAmount,
                employer = input.employer,
                activeRequest = active
        )
    }
}
