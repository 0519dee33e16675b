/*
 * Builds a RequestHistory from a request status response by mapping its postpone history and
 * suspend history through ProfileMapper.
 */
package android.app

class ContractDetailMapper(private val mapper: ProfileMapper) :
    Transformer<RequestStatusResponse, RequestHistory> {

    override fun apply(t: RequestStatusResponse): RequestHistory {
        return RequestHistory(
            mapper.mapLoanList(t.postponeStatus.history),
            mapper.mapRepaymentList(t.suspendStatus.history)
        )
    }
}
