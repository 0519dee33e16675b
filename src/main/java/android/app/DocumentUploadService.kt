/*
 * Sends the file behind a Uri as the multipart part "file", with doc type, app status code, alias
 * and topic id in a header map, and reports upload progress. uploadDocument must run before
 * getProgress, because it creates the progress body that getProgress reads. Both results are
 * composed onto the async schedulers.
 */
package android.app

import android.net.Uri

import com.valdenia.dsl.data.remote.DslLosDocumentAPI

import javax.inject.Inject

import okhttp3.MultipartBody
import io.reactivex.Single

class DocumentUploadService @Inject constructor(val api: DslLosDocumentAPI, val multiPartService: MultiPartService, val rxThread: ThreadDispatcher) {

    /**
     * Replaced on each upload, so getProgress follows only the latest one.
     */
    private lateinit var progressRequestBody: ProgressRequestBody

    fun getProgress(): ClickObservable<Float> {
        return progressRequestBody.getProgress().compose(rxThread.applyObservableAsync())
    }

    fun uploadDocument(appStatusCode: String, documentRef: LoanDocumentReference, uri: Uri): Single<DocumentResult> {
        val file = multiPartService.getFile(uri)
        progressRequestBody = ProgressRequestBody(file)
        val fileName = file.queryDisplayName()
        val body = MultipartBody.Part.createFormData("file", fileName, progressRequestBody)
        val headerParams = HashMap<String, String>();
        headerParams.put("docType", documentRef.docType)
        headerParams.put("appStatusCode", appStatusCode)
        headerParams.put("alias", documentRef.alias)
        headerParams.put("topicID", documentRef.topicId)
        return api.uploadLoanDocument(documentRef.loanAppId, headerParams, body).compose(rxThread.applySingleAsync())
    }



}
