/*
 * Builds a RequestStatus by mapping the response's postpone and suspend sections into
 * PostponeDetail and SuspendDetail. Plain fields are copied, and active requests and histories are
 * handed to the ProfileMapper.
 */
package android.app

class InfoResponseMapper(val mapper: ProfileMapper) : Transformer<RequestStatusResponse, RequestStatus> {


    override fun map(response: RequestStatusResponse): RequestStatus {
       return RequestStatus(
           postponeStatus = response.postponeStatus.run {
                            // Inside run the names refer to the postpone section. A null
                            // todayRequested becomes false, since only an explicit true counts,
                            // and a null paymentDueAmount becomes 0.0.
                            PostponeDetail(
                                gracePeriod = gracePeriod,
                                onSuspendPeriod = onSuspendPeriod,
                                overDueFlag = overDueFlag,
                                todayRequested = todayRequested == true,
                                numApprovedRequest = numApprovedRequest,
                                paymentDueAmount = paymentDueAmount ?: 0.0,
                                activeRequest = mapper.mapStudentInfo(activeRequest),
                                history = mapper.mapLoanList(history))

       },
        suspendStatus = response.suspendStatus.run {

                            // Suspend history goes through mapRepaymentList, while postpone
                            // history uses mapLoanList. Both active requests use mapStudentInfo.
                            SuspendDetail(
                                gracePeriod = gracePeriod,
                                requirePersonalReport = requirePersonalReport,
                                personalRequireStatus = personalRequireStatus,
                                activeRequest = mapper.mapStudentInfo(activeRequest),
                                history = mapper.mapRepaymentList(history))

        })

    }

}
