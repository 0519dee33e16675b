/*
 * Shows a confirmation dialog before deleting an uploaded document; the dialog's description
 * embeds the file name currently shown in fileNameView. Confirming hands the same fragment,
 * progress layout and upload request to a DocumentUploadCallback, which then does the deletion
 * work.
 */
package android.app

import android.view.View
import android.widget.TextView
import com.valdenia.dsl.presentation.requestdocument.DocumentUploadFragment

class DeleteDocumentClickListener(
        private val fragment: DocumentUploadFragment,
        private val fileNameView: TextView,
        private val progressLayout: ProgressLayout,
        private val documentReference: UploadRequest
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewState = this.fragment.loadingState
        // The dialog's context is taken from the current value of the fragment's loadingState, so
        // that value must be set before any click.
        val currentStateHolder = viewState.value
        val currentState = currentStateHolder.context
        val title = "ยืนยันการลบไฟล์"
        val description = "คุณต้องการลบไฟล์ " + this.fileNameView.text.toString() + " หรือไม่?"
        CustomAlertDialog(
                currentState,
                CustomAlertDialog.Config()
                        .copy(title = title)
                        .copy(description = description)
                        .copy(
                                action = DocumentUploadCallback(
                                        fragment = this.fragment,
                                        progressLayout = this.progressLayout,
                                        documentReference = this.documentReference
                                )
                        ),
                null
        ).show()
    }

}
