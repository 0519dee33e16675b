package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import th.or.studentloan.app.R

/**
 * A loan application's completion after a request (fragment_loan_document_upload_complete): its
 * title and description, the application's number and date, back to the main page.
 */
class LoanDocumentUploadCompleteBinding(
    val root: View,
    val buttonBackToMainPage: AppCompatButton,
    val tvDescription: TextView,
    val tvNo: TextView,
    val tvProcessDate: TextView,
    val tvTitle: TextView
) : mn {
    override fun a(): View = root

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun bind(view: View): LoanDocumentUploadCompleteBinding {
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return LoanDocumentUploadCompleteBinding(
                view, find(R.id.buttonBackToMainPage), find(R.id.tvDescription), find(R.id.tvNo),
                find(R.id.tvProcessDate), find(R.id.tvTitle)
            )
        }
    }
}
