/*
 * Handles a click by opening a confirmation dialog that names the file shown in the text view. The
 * dialog's confirm action is an ApplyActionCallback built from the same view model, file entry and
 * callback that this listener holds.
 */
package android.app

import android.view.View
import android.widget.TextView

class DeleteFileConfirmListener(
        private val viewModel: LoanDocumentBaseFragment,
        private val textView: TextView,
        private val fileEntry: SavedStateLinearLayout,
        private val callback: UploadRequest
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // progressView (the screen's UploadViewState) gives the context the prompt opens in.
        val viewState = viewModel.progressView
        // The label is read when the click happens, so the prompt shows whatever file name the
        // view holds at that moment.
        val fileName = textView.text.toString()
        AlertDialogComponent(viewState.context,
                AlertDialogComponent.DslAlertComponent().copy(
                        title = "ยืนยันการลบไฟล์",
                        description = "คุณต้องการลบไฟล์ $fileName หรือไม่?",
                        actionClickConfirm = ApplyActionCallback(
                                viewModel,
                                fileEntry,
                                callback
                        )
                )
        ).show()
    }
}
