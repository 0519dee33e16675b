package android.app

/**
 * Maps the answer to a personal-status report (CreateReportPersonalStatusResponse) to the
 * screens' CreateReportPersonalStatusInfo: the request number and the documents it now asks for.
 */
class ReportPersonalStatusMapper {

    fun toReportPersonalStatusDomain(response: CreateReportPersonalStatusResponse) = CreateReportPersonalStatusInfo(
        requestNo = response.requestNo,
        suspendRequestDoc = response.suspendRequestDoc?.map {
            DocumentDetail(it.getDocFormat(), it.getDocId(), it.getDocName(), it.getDocType(), it.getRefId(),
                it.getSize(), it.getTopicId(), it.getGroupId() ?: "", it.getGroupName() ?: "")
        }
    )
}
