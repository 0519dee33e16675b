/*
 * Builds a CancelDisbursement from a disbursement cancellation response, copying reference id,
 * status and message.
 */
package android.app

class ResultMapper(
    private val mapper: InfoListMapper
) : wj5<CancelDisbursementResponse, CancelDisbursement> {

    override fun g(res: CancelDisbursementResponse) = CancelDisbursement(res.referenceId, res.status, res.message)
}
