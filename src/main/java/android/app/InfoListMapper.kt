package android.app

/**
 * Maps [DocumentResponse] items to [DocumentItem]s; a missing [DocumentResponse.topicId] becomes an
 * empty string and a missing [DocumentResponse.uneditableFlag] becomes false.
 */
class InfoListMapper {

    fun toInfoList(documentList: List<DocumentResponse>?): List<DocumentItem> {
        // A null list gives an empty list, never null; item order is kept and other fields are
        // copied as they are.
        return documentList?.map { item ->
            DocumentItem(
                description = item.description,
                docId = item.docId,
                docType = item.docType,
                format = item.format,
                name = item.name,
                size = item.size,
                topicId = item.topicId ?: "",
                uneditableFlag = item.uneditableFlag ?: false
            )
        } ?: emptyList()
    }
}
