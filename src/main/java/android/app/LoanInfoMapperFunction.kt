/*
 * Converts a CreateReportPersonalStatusResponse into CreateReportPersonalStatusInfo by copying
 * requestNo and turning each suspendRequestDoc entry into a DocumentItem2, field by field.
 */
package android.app

class LoanInfoMapperFunction(private val mapper: MasterDataStore) :
    Transformer<CreateReportPersonalStatusResponse, CreateReportPersonalStatusInfo> {
    override fun map(info: CreateReportPersonalStatusResponse) = with(mapper) {
        CreateReportPersonalStatusInfo(
            requestSuspensionID = info.requestNo,
            documentItems = info.suspendRequestDoc?.map {
                DocumentItem2(
                    docFormat = it.docFormat,
                    docId = it.docId,
                    extensionId = it.topicId,
                    title = it.docName,
                    fileSize = it.size,
                    docPath = it.docPath,
                    docUrl = it.docUrl
                )
            }
        )
    }
}
