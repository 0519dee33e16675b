/*
 * Casts the input to AdjustmentRequestStatus and copies each history entry field by field into an
 * AdjustmentRequest, keeping their order; a null history yields an empty list.
 */
package android.app

class DocumentListMapper2(private val mapper: ResponseMapperSource) : Transformer {

    override fun map(input: Any): Any {
        val response = input as AdjustmentRequestStatus
        return (response.history?.map { AdjustmentRequest(it.requestNo, it.reasonCode, it.additionReason,
            it.requestStatus, it.requestDate, it.employer, it.defaultDeductAmount, it.lastCalculateDefaultAmount,
            it.previousDeductAmount, it.newDeductAmount, it.startAdjustDeductDue, it.lastAdjustDeductDue, it.approvalDate, it.approvalReason
        ) }) ?: listOf()
    }
}
