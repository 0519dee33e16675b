/*
 * Sends the input's identifiers and OTP details to the sign endpoint and converts the reply with a
 * new DocumentMapper.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

/**
 * Signs a document and maps the response to the domain model.
 */
class SignDocumentUseCase @Inject constructor(
    rxThreadDispatcher: ThreadDispatcher,
    private val repository: LosDocumentRepository,
) : ObservableUseCase<SignDocumentParam, DocumentModel>(rxThreadDispatcher) {

    override fun buildUseCase(input: SignDocumentParam): Single<DocumentModel> {
        val body = input.body
        val mapper = DocumentMapper()
        // Only the OTP, the OTP reference and verifyUserRefId go in the body; the other values are
        // separate arguments.
        return repository.api.signDocument(
            input.refId,
            input.docId,
            input.docType,
            input.personTypeCode,
            SignDocumentRequest(body.otp, body.otpRefId, body.verifyUserRefId)
        ).map(DocumentDomainFunction(mapper))
    }
}
