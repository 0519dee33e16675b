/*
 * On click, asks the user in a Thai-language alert to confirm deleting the shown file; confirming
 * runs LoanDocumentUploadListener with the same fragment, binding and request.
 */
package android.app

import android.view.View
import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment

class DeleteFileClickListener2(
    private val fragment: LoanDocumentUploadFragment,
    private val binding: UploadDocument,
    private val request: UploadRequest
): View.OnClickListener {

    override fun onClick(v: View?) {
        // The progress layout only supplies the Context used to build the dialog.
        val dialogProvider = fragment.progressLayout

        // The name is read from the text on screen, so the prompt names the file the user sees.
        val fileName = binding.binding.textFileName.text.toString()
        val config = AlertDialogComponent.DslAlertComponent(
            title = "ยืนยันการลบไฟล์",
            description = "คุณต้องการลบไฟล์ $fileName หรือไม่?",
            actionClickConfirm = LoanDocumentUploadListener(fragment, binding, request),
        )
        val dialog = AlertDialogComponent(dialogProvider.context, config)
        dialog.show()
    }
}
