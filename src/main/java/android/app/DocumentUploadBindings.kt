package android.app

import com.valdenia.dsl.presentation.requestdocument.DocumentUploadFragment
import com.valdenia.dsl.presentation.requestdocument.viewmodel.DeleteDocumentViewModel
import com.valdenia.dsl.presentation.requestdocument.viewmodel.DocumentViewModel

/*
 * What the request's document upload screen calls on its view models and helpers and no
 * file declares: the loads of DocumentViewModel, the delete of DeleteDocumentViewModel, and the
 * screen's uploader, event model and request state under the names its picked-file handler uses.
 */

/** True once the call answered with its data. */
fun Resource<*>.hasData(): Boolean = this is Resource.Success

/** The topics the request's reason asks documents for (documentsResult). */
fun DocumentViewModel.requireDocument(loanType: String, reason: String, requestNo: String?, subReason: String?) {
    requestDocumentUseCase.execute(
        RequireDocumentParam(loanType, reason, requestNo, subReason),
        object : ev2<Pair<String?, List<DocumentGroupData2>>>() {
            override fun a() = UiUtils.notifyLoading(null, 1, documentsResult)
            override fun g(response: Pair<String?, List<DocumentGroupData2>>) =
                documentsResult.postValue(Resource.Success(response.second))
            override fun onError(e: Throwable) = UiUtils.notifyError(e, documentsResult)
        }
    )
}

/** The postponement with the files already attached to it (requestResult). */
fun DocumentViewModel.postponeRequest(loanType: String, acctNo: String, requestNo: String) {
    postponeRequestUseCase.execute(LoanRequestParam(loanType, acctNo, requestNo), DocumentViewModelObserver(this))
}

/** The suspension with the files already attached to it (suspensionResult). */
fun DocumentViewModel.suspensionRequest(loanType: String, acctNo: String, requestNo: String) {
    suspensionRequestUserCase.execute(LoanStatusRequest(loanType, acctNo, requestNo), DocumentSubscriber(this))
}

/** The topics asked for, empty until they arrived. */
fun DocumentViewModel.getDocuments(): List<RequireDocument> = documents

/** Removes a sent file from the request: [onStart] when the call starts, [onComplete] when it is done, [onFailure] when it is refused. */
fun DeleteDocumentViewModel.deleteDocument(
    docId: String,
    refId: String,
    topicId: String,
    onStart: () -> Unit,
    onComplete: () -> Unit,
    onFailure: (Throwable) -> Unit
) {
    deleteDocumentUseCase.execute(DeleteDocumentParam(refId, docId, topicId), object : CompletableCallback() {
        override fun onStart() = onStart()
        override fun onComplete() = onComplete()
        override fun onError(e: Throwable) = onFailure(e)
    })
}

/** The screen's uploader: the DMS API with the multipart helpers and threads. */
val DocumentUploadFragment.documentUploader: DmsCommonRepository2 get() = viewModelFactory

/** The activity's event model the picker sheet posts the picked file to. */
fun DocumentUploadFragment.getUploadViewModel(): EventViewModel = eventViewModel

/** The request the documents are for. */
fun DocumentUploadFragment.getRequestViewModel(): LoanDisbursementDetailViewModel2 = requestViewModel

/** The request the documents are for (its number, type and reason). */
fun LoanDisbursementDetailViewModel2.getRequest(): PostponeAndSuspensionInfo? = currentPostponeState()

/** Drops a picked file not yet handed on, so it is not handed on again. */
fun EventViewModel.reset() = events.pending.set(false)
