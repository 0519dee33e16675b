/*
 * Holds the document upload completion views, passed in by the caller since there is no bind here;
 * getRoot hands back the root ConstraintLayout for the ViewBinding contract.
 */
package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of fragment_document_upload_complete: the request's number, the notices and back. */
class FragmentDocumentUploadCompleteBinding(
    private val rootView: ConstraintLayout,
    val buttonBackToMainPage: AppCompatButton,
    val imgContinueToDoc: ImageView,
    val tvNo2: TextView,
    val tvNotifyToEmail: TextView,
    val tvRequestNo: TextView,
    val tvRequestNoLabel: TextView,
    val tvTitle: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
