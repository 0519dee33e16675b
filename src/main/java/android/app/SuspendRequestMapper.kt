package android.app

/**
 * Maps a suspension request from the server (SuspendRequestResponse) to the detail screen's
 * SuspensionInfo: its documents as DocumentDetail and the borrower through LoanDetailMapper; the
 * reason's details are filled in by the form, so they start empty.
 */
class SuspendRequestMapper(private val masterDataDao: ItemStore) {

    fun toDomain(response: SuspendRequestResponse): SuspensionInfo = SuspensionInfo(
        requestDate = response.requestDate,
        requestNo = response.requestNo,
        requestReason = response.requestReason,
        requestStatus = response.requestStatus,
        docSubmitDue = response.docSubmitDue,
        effectiveEnd = response.effectiveEnd,
        effectiveStart = response.effectiveStart,
        suspendRequestDoc = response.suspendRequestDoc?.map {
            DocumentDetail(it.docFormat, it.docID, it.docName, it.docType, it.refID, it.size, it.topicID,
                it.groupID ?: "", it.groupName ?: "")
        },
        suspendEnd = response.suspendEnd,
        rejectReason = response.rejectReason,
        userInfo = LoanDetailMapper(masterDataDao).toLoanDetail(response.userInfo),
        additionInfo = SuspensionAdditionInfo()
    )
}
