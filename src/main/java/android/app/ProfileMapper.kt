/*
 * Maps nullable data-layer records to presentation models field by field: one active request, plus
 * the postpone and suspend history lists.
 */
package android.app

class ProfileMapper {
    /**
     * Null input gives null; otherwise all nine fields are copied, including subReason, which the
     * history models below do not carry.
     */
    fun mapStudentInfo(data: ActiveRequestData?): ActiveRequest? {
        return data?.let {
            ActiveRequest(
                requestNo = data.requestNo,
                requestReason = data.requestReason,
                requestStatus = data.requestStatus,
                requestDate = data.requestDate,
                docSubmitDue = data.docSubmitDue,
                effectiveStart = data.effectiveStart,
                effectiveEnd = data.effectiveEnd,
                rejectReason = data.rejectReason,
                subReason = data.subReason
            )
        }
    }

    /**
     * A null list yields an empty list, so callers never see null; item order and count are kept.
     */
    fun mapLoanList(list: List<PostponeHistoryData>?): List<PostponeHistory> {
        return list?.map {
            PostponeHistory(
                requestNo = it.requestNo,
                requestReason = it.requestReason,
                requestStatus = it.requestStatus,
                requestDate = it.requestDate,
                docSubmitDue = it.docSubmitDue,
                effectiveStart = it.effectiveStart,
                effectiveEnd = it.effectiveEnd,
                rejectReason = it.rejectReason
            )
        } ?: emptyList()
    }

    /**
     * Same rules as mapLoanList, plus suspendEnd, which only the suspend history records copy.
     */
    fun mapRepaymentList(list: List<SuspendHistoryData>?): List<SuspendHistory> {
        return list?.map {
            SuspendHistory(
                requestNo = it.requestNo,
                requestReason = it.requestReason,
                requestStatus = it.requestStatus,
                requestDate = it.requestDate,
                docSubmitDue = it.docSubmitDue,
                effectiveStart = it.effectiveStart,
                effectiveEnd = it.effectiveEnd,
                rejectReason = it.rejectReason,
                suspendEnd = it.suspendEnd
            )
        } ?: emptyList()
    }
}
