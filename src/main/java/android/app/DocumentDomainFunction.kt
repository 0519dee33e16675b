package android.app

import io.reactivex.functions.Function

/** The Rx map step of the sign use case: the answer through [DocumentMapper]. */
class DocumentDomainFunction(private val mapper: DocumentMapper) : Function<SignDocumentResponse, DocumentModel> {
    override fun apply(response: SignDocumentResponse): DocumentModel = mapper.map(response)
}
