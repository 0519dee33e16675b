package android.app

/** The list and part mappings of a contract answer that LoanDetailMapperFunction calls within with(mapper). */
class LoanContractInfoMapper {
    /** A missing list maps to an empty one. */
    fun List<DocumentResponse>?.mapDocuments(): List<DocumentItem> = this.orEmpty().map {
        DocumentItem(it.description, it.docId, it.docType, it.format, it.name, it.size, it.topicId, it.uneditableFlag ?: false)
    }

    fun CancelProcessInfo?.mapCancelProcess(): CancelProcess? = this

    fun List<CancelHistory>?.mapCancelHistories(): List<CancelHistory>? = this
}
