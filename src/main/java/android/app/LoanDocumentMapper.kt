package android.app

/** Maps the document service's answers: a generated document. */
class LoanDocumentMapper {
    fun map(response: GenerateLoanDocumentResponse) = GenerateLoanDocumentInfo(
        response.docID, response.topicID, response.version, response.name, response.format,
        response.size, response.docType, response.totalPage
    )
}
