/*
 * Click handler that asks the user to confirm deleting an uploaded file. The dialog's description
 * names the file, and its OK action is a DocumentUploadCallback built from the same fragment,
 * progress layout and upload request.
 */
package android.app

import android.view.View
import android.widget.TextView
import com.valdenia.dsl.presentation.requestdocument.DocumentUploadFragment

class DocumentDeleteClickListener(
    private val fragment: DocumentUploadFragment,
    private val fileNameView: TextView,
    private val progressLayout: SavedStateLinearLayout,
    private val documentReference: UploadRequest
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.uploadViewState.apply {
            // Read when the click happens, so the dialog names whatever the view shows then.
            val fileName = fileNameView.text.toString()
            AlertDialogComponent.Builder(context).run {
                setTitle("ยืนยันการลบไฟล์")
                setDescription("คุณต้องการลบไฟล์ $fileName หรือไม่?")
                setOkAction(DocumentUploadCallback(fragment, progressLayout, documentReference))
                build().show()
            }
        }
    }
}
