package android.app

import android.view.View
import android.widget.TextView

class DeleteFileClickListener(
    val fragment: LoanDocumentBaseFragment,
    val fileNameView: TextView,
    val deleteAction: DocumentFileItem,
    val navigator: UploadRequest
) :
    View.OnClickListener {
    override fun onClick(viewReceipt: View) {
        // The cast throws if progressView holds another type or null; its context hosts the
        // dialog.
        val viewState = fragment.progressView.value as UploadViewState
        val fileName = fileNameView.text.toString()
        // Nothing is deleted here; deletion runs only through DeleteFileCallback on confirm.
        AlertDialogComponent(
            viewState.context,
            AlertDialogComponent.AlertConfig()
                .copy(title = "ยืนยันการลบไฟล์")
                .copy(description = "คุณต้องการลบไฟล์ $fileName หรือไม่?")
                .copy(
                    actionClickConfirm = DeleteFileCallback(
                        fragment,
                        deleteAction,
                        navigator
                    )
                ),
            null
        ).show()
    }
}
