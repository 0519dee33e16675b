package android.app

/** Maps the sign-document answer to the domain model. */
class DocumentMapper {
    fun map(response: SignDocumentResponse) =
        SignDocumentInfo(response.signedDate.orEmpty(), response.requiredSignWithin.orEmpty())
}
