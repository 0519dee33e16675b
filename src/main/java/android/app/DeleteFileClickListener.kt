/*
 * Shows a confirmation dialog that names the file currently shown in fileNameView. The fragment,
 * deleteAction and navigator are handed to a DeleteFileCallback, which runs only if the user
 * confirms. onClick deletes nothing by itself.
 */
package android.app

import android.view.View
import android.widget.TextView

class DeleteFileClickListener(
    val fragment: LoanDocumentBaseFragment,
    val fileNameView: TextView,
    val deleteAction: SavedStateLinearLayout,
    val navigator: UploadRequest
) :
    View.OnClickListener {
    override fun onClick(viewReceipt: View) {
        // progressView's context hosts the dialog.
        val viewState = fragment.progressView
        // The name is read when the click happens, so the dialog shows whatever text the view
        // holds at that moment.
        val fileName = fileNameView.text.toString()
        AlertDialogComponent(
            viewState.context,
            AlertDialogComponent.DslAlertComponent()
                .copy(title = "ยืนยันการลบไฟล์")
                .copy(description = "คุณต้องการลบไฟล์ $fileName หรือไม่?")
                .copy(
                    actionClickConfirm = DeleteFileCallback(
                        fragment,
                        deleteAction,
                        navigator
                    )
                )
        ).show()
    }
}
