/*
 * Casts the input to SummaryRequestStatusResponse and builds a RequestSummary from its postpone
 * and suspend parts, each left null when absent. Both parts look up their requestStatus in the
 * BORROWER_REQUEST_STATUS code table for display text.
 */
package android.app

class SummaryRequestStatusMapper(private val mapper: MasterDataHolder2) : Transformer<Any, Any> {
    override fun apply(input: Any): Any {
        val response = input as SummaryRequestStatusResponse
        val codeTable = mapper.masterDataDao.findById("BORROWER_REQUEST_STATUS")
        val suspend = response.suspendStatus
        // Takes the first entry whose code equals the status; with no table or no match, the raw
        // status is kept. So status A with an entry displaying Approved gives Approved, and
        // otherwise A.
        val suspendMessage = codeTable?.data?.firstOrNull {
            it.code == suspend?.requestStatus
        }
        val suspendData = suspend?.let {
            SuspendStatus(it.requestNo.orEmpty(), it.requestReason.orEmpty(), it.requestStatus.orEmpty(), it.statusInfo,
                it.requirePersonalReport, it.personalRequireStatus).apply {
                this.message = suspendMessage?.display ?: this.requestStatus
            }
        }
        val postpone = response.postponeStatus
        val postponeMessage = codeTable?.data?.firstOrNull {
            it.code == postpone?.requestStatus
        }
        val postponeData = postpone?.let {
            PostponeStatus2(it.requestNo.orEmpty(), it.requestReason.orEmpty(), it.requestStatus.orEmpty(), it.statusInfo).apply {
                this.remark = postponeMessage?.display ?: this.requestStatus
            }
        }
        return RequestSummary(postponeData, suspendData)
    }
}
