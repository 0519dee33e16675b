/*
 * Consumer that finishes one document load on the fragment's screen from a DocumentResult. It
 * hides the loading indicator and fills the title view with the name (tagged with the docId) and
 * the size view with the formatted size. It then records the upload as SUCCESS in the fragment's
 * group, resets the progress bar and points the row's click at a LoanDocumentClickListener for
 * that result. Last, it asks the fragment to refresh its upload state.
 */
package android.app

import android.widget.ProgressBar
import android.widget.TextView
import com.valdenia.dsl.core.extension.dismissLoading
import io.reactivex.functions.Consumer

class DocumentLoadObserver constructor(
    val fragment: LoanDocumentBaseFragment,
    val titleView: TextView,
    val sizeView: TextView,
    val documentReference: UploadRequest,
    val document: DocumentGroup,
    val progressBar: ProgressBar,
    val progressLayout: SavedStateLinearLayout

) : Consumer<DocumentResult> {
    override fun accept(t: DocumentResult) {
        fragment.dismissLoading()

        titleView.text = t.name
        titleView.tag = t.docId
        sizeView.text = "ขนาดไฟล์ ${fragment.formatFileSize(t.size.toInt())}"
        // Each accepted result adds its size to the fragment's running total.
        fragment.totalUploadSize += t.size
        fragment.addDocumentToGroup(documentReference, document.documentType, UploadStatus.SUCCESS, t)

        progressBar.progress = 0
        progressLayout.setOnClickListener(LoanDocumentClickListener(fragment, t))

        fragment.refreshUploadState()
    }
}
