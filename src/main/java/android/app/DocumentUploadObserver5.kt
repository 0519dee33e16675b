/*
 * Handles a file the user has chosen for upload. It measures the file and shows a dialog if the
 * file is over the configured limit. Otherwise it adds a new action item row, builds an
 * UploadRequest and starts a multipart upload through the fragment's documentUploader. The upload
 * Single and the request body's progress stream are subscribed to separately, and their consumers
 * update the row's progress text, size and bar. Both subscriptions are kept in the fragment's
 * composite disposable.
 */
package android.app

import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ImageView
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.requestdocument.DocumentUploadFragment
import okhttp3.MultipartBody
import th.or.studentloan.app.R
import java.io.InputStream
import java.util.UUID

class DocumentUploadObserver5(
    private val fragment: DocumentUploadFragment,
) : xg<UploadFile> {
    override fun a(uploadFile: UploadFile) {
        // The upload view model is reset first, so each call starts from a cleared state whether
        // the file is accepted or not.
        fragment.getUploadViewModel().reset()
        val contentResolver = fragment.requireContext().contentResolver
        val stream: InputStream? = contentResolver.openInputStream(uploadFile.uri)
        stream?.available()
        // The stream is read to its end for the file size. If it cannot be opened the size counts
        // as 0 and the check passes.
        val streamSize = stream?.use { countBytes(it) } ?: 0L
        // The config value is read as whole megabytes and turned into bytes, so "5" gives 5 * 1024
        // * 1024 = 5,242,880. With no such entry the limit is 1,000,000 bytes. A display value
        // that is not a whole number makes toLong throw.
        val fileSizeLimit =
            fragment
                .getMasterDataViewModel()
                .getMasterByGroup("FEATURES_CONFIG")
                .firstOrNull { it.code == "MAX_SIZE_MB_PER_FILE_UPLOAD" }
                ?.display
                ?.toLong()
                ?.times(1024)
                ?.times(1024)
                ?: 1000000L
        // The comparison is strict, so a file exactly at the limit is accepted.
        if (streamSize > fileSizeLimit) {
            AlertDialogComponent.Builder(fragment.requireContext())
                .setTitle(fragment.getString(R.string.document_upload_max_size_title))
                .setDescription(
                    fragment.getString(R.string.document_upload_max_size_description),
                ).reset()
                .setOkAction(NoOpListener())
                .build()
                .show()
            // Resetting again after the dialog leaves no pending upload state for the rejected
            // file.
            fragment.getUploadViewModel().reset()
        } else {
            // The existing item's attached layout is shown, and a fresh action item view is then
            // created for this upload; the progress, size and bar views below are looked up inside
            // that new view.
            val document = fragment.currentActionItemView
            document.attachedLayout.toVisible()
            val currentUploadActionView = fragment.createActionItemView()
            fragment.showLoading()

            val progress = currentUploadActionView.findViewById<TextView>(R.id.tvProgress)
            val size = currentUploadActionView.findViewById<TextView>(R.id.tvSize)
            val progressBar = currentUploadActionView.findViewById<ProgressBar>(R.id.progressBar)
            // Each upload gets a random UUID id, and requestNo falls back to an empty string when
            // the request view model has no request.
            val uploadRequest =
                UploadRequest(
                    documentType = uploadFile.documentGroup.documentType,
                    requestNo = fragment.getRequestViewModel().getRequest()?.requestNo ?: "",
                    topicId = uploadFile.documentGroup.topicId,
                    sex = uploadFile.fileName,
                    id = UUID.randomUUID().toString(),
                ).apply {
                    groupId = uploadFile.documentGroup.groupId
                    additionalId = uploadFile.documentGroup.additionalId
                }

            // The close icon is given the same progress view, row and request as the upload, so a
            // delete acts on this row.
            currentUploadActionView.findViewById<ImageView>(R.id.ivClose).setOnClickListener(
                DocumentDeleteClickListener(
                    fragment,
                    progress,
                    currentUploadActionView,
                    uploadRequest,
                ),
            )

            val documentUploader = fragment.documentUploader

            val uri = uploadFile.uri
            val multiPartService = documentUploader.multiPartService
            val context = multiPartService.context
            val documentFile = DocumentFile(context, uri)
            // The new ProgressRequestBody is stored on the shared uploader; it is read back both
            // for the multipart part here and for the progress subscription further down, so it
            // must be assigned before either read.
            documentUploader.progressRequestBody = ProgressRequestBody(documentFile)
            val requestBody = documentUploader.progressRequestBody
            val file = documentFile.queryDisplayName()
            // The part is sent under the form field "file", using the document's display name as
            // its filename.
            val part = MultipartBody.Part.createFormData("file", file, requestBody!!)
            // The upload call sends type, request number, display name, topic and additionalId
            // alongside the part, and is passed through the uploader's rxThread Single
            // transformer.
            val uploadSingle =
                documentUploader.api.uploadDocumentProgress(
                    uploadRequest.documentType,
                    uploadRequest.requestNo,
                    documentFile.queryDisplayName(),
                    uploadRequest.topicId,
                    uploadRequest.additionalId,
                    part,
                ).compose(documentUploader.rxThread.applySingleAsync())

            // DocumentUploadConsumer3 runs when the upload starts, before the success consumer. Failures go only to
            // DocumentUploadErrorConsumer2.
            val uploadDisposable =
                uploadSingle.doOnSubscribe(
                    DocumentUploadConsumer3(
                        progress,
                        fragment,
                        uploadRequest,
                        uploadFile.documentGroup,
                    ),
                ).subscribe(
                    DocumentUploadSuccessConsumer(
                        fragment,
                        progress,
                        size,
                        uploadRequest,
                        uploadFile.documentGroup,
                        progressBar,
                        currentUploadActionView,
                    ),
                    DocumentUploadErrorConsumer2(
                        fragment,
                        uploadRequest,
                        uploadFile.documentGroup,
                    ),
                )

            // Keeping the disposable in the fragment's composite ties the upload subscription to
            // the fragment's disposal.
            fragment.getCompositeDisposable().add(uploadDisposable)

            val requestBody2 = documentUploader.progressRequestBody
            val progressObservable =
                requestBody2!!.progressObservable
                    .compose(documentUploader.rxThread.applyObservableAsync())
            // Progress emissions from the request body drive only the row's progress bar.
            val progressDisposable = progressObservable.subscribe(ProgressConsumer(progressBar))
            fragment.getCompositeDisposable().add(progressDisposable)
        }
    }
}
