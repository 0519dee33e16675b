/*
 * Handles a file the user picked for a loan document. It counts the file's bytes, then checks them
 * against a per-file megabyte limit from the FEATURES_CONFIG master data. A file over the limit
 * gets an alert dialog. Otherwise a progress row is added to the fragment and the upload starts
 * through injectedDependency. One UploadRequest with a random id is shared by the delete listener,
 * progress consumer, result observer and failure handler. All of them get their views and state
 * from the fragment. The upload and progress subscriptions are added to fragment.loadingDialog,
 * and the pending document id is cleared in both branches.
 */
package android.app

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toVisible
import java.util.UUID
import th.or.studentloan.app.R

class DocumentUploadConsumer2(
    val fragment: LoanDocumentBaseFragment
) : xg<UploadFile> {

    override fun a(uploadFile: UploadFile) {
        val cr = fragment.requireContext().contentResolver
        val pfd = cr.openInputStream(uploadFile.uri)
        pfd?.available()
        // use closes the stream after counting. If openInputStream returns null, the size counts
        // as 0 and the file passes the check.
        val fileSize = pfd?.use { countBytes(it) } ?: 0L
        val configuration = fragment.masterDataViewModel.getMasterByGroup("FEATURES_CONFIG")
        // Configured limit is in megabytes; defaults to 10 MB
        val maxSizeUpload = configuration.firstOrNull {
            it.code == "MAX_SIZE_MB_PER_FILE_UPLOAD"
        }?.display?.toLong() ?: 10L
        // A display value of "5" gives 5 * 1024 * 1024 = 5,242,880 bytes. A display value that is
        // not a number makes toLong throw NumberFormatException.
        val maxSize = maxSizeUpload * 1024 * 1024

        // The comparison is strict, so a file exactly at the limit is accepted.
        if (fileSize > maxSize) {
            AlertDialogComponent.Builder(fragment.requireContext()).run {
                setTitle(fragment.getString(R.string.document_upload_max_size_title))
                setDescription(fragment.getString(R.string.document_upload_max_size_description))
                reset()
                setOkAction {
                }
                build().show()
            }
            fragment.documentHelper.clearDocumentId()
        } else {
            val builder = fragment.currentActionItemView

            builder.attachedLayout.toVisible()

            val dv = fragment.addUploadItemView()
            fragment.showLoading()
            val progressTv = dv.findViewById<TextView>(R.id.tvProgress)
            val sizeTv = dv.findViewById<TextView>(R.id.tvSize)
            val progressBar = dv.findViewById<ProgressBar>(R.id.progressBar)
            val ivClose = dv.findViewById<ImageView>(R.id.ivClose)
            val attachDocument = uploadFile.documentGroup

            // The fresh UUID identifies this one upload to every listener and handler below.
            val baseUploadRequest = UploadRequest(
                UUID.randomUUID().toString(),
                attachDocument.documentType,
                fragment.referenceId,
                attachDocument.topicId,
                filename = uploadFile.fileName
            )

            ivClose.setOnClickListener(
                DeleteFileConfirmListener(
                    fragment,
                    progressTv,
                    dv,
                    baseUploadRequest
                )
            )

            // doOnSubscribe runs DocumentUploadProgressConsumer when the upload subscription
            // starts, before any result reaches the observer or failure handler.
            fragment.injectedDependency.uploadDocument(
                fragment.formType,
                LoanDocumentReference(fragment.referenceId, attachDocument.documentType, uploadFile.fileName, attachDocument.topicId),
                uploadFile.uri
            )
                .doOnSubscribe(
                    DocumentUploadProgressConsumer(
                        progressTv,
                        fragment,
                        baseUploadRequest,
                        uploadFile.documentGroup
                    )
                )
                .subscribe(
                    DocumentLoadObserver(
                        fragment,
                        progressTv,
                        sizeTv,
                        baseUploadRequest,
                        uploadFile.documentGroup,
                        progressBar,
                        dv
                    ),
                    DocumentAttachFailHandler(
                        fragment,
                        progressTv,
                        baseUploadRequest,
                        uploadFile.documentGroup
                    )
                ).apply {
                    fragment.loadingDialog.add(this)
                }.let {
                    // The upload Disposable passed into let is ignored here. This starts a second
                    // subscription that feeds getProgress values to the row's progress bar.
                    fragment.injectedDependency.getProgress()
                        .subscribe(ProgressConsumer(progressBar)).apply {
                            fragment.loadingDialog.add(this)
                        }
                }

            fragment.documentHelper.clearDocumentId()
        }
    }
}

/** The bytes left in [input], read to its end; available() may report fewer. */
fun countBytes(input: java.io.InputStream): Long {
    val buf = ByteArray(DEFAULT_BUFFER_SIZE)
    var total = 0L
    while (true) {
        val n = input.read(buf)
        // read returns -1 at end of stream, so an empty stream yields 0.
        if (n < 0) return total
        total += n
    }
}
