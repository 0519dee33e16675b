/*
 * Binds the loan document upload completion layout: bind keeps the given view as root, finds the
 * title, description, number, process date and back button by id, and getRoot returns the root for
 * ViewBinding.
 */
package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import th.or.studentloan.app.R

/** The views of fragment_loan_document_upload_complete: title, description, the application's number and process date, and the way back. */
class FragmentLoanDocumentUploadCompleteBinding(
    private val rootView: View,
    val tvTitle: TextView,
    val tvDescription: TextView,
    val tvNo: TextView,
    val tvProcessDate: TextView,
    val buttonBackToMainPage: AppCompatButton
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): FragmentLoanDocumentUploadCompleteBinding {
            // Declared to return Nothing, so after `?:` the compiler treats each lookup as
            // non-null; the thrown NullPointerException names the missing id's resource, for
            // example the resource name of R.id.tvNo when that view is absent.
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentLoanDocumentUploadCompleteBinding(
                view,
                view.findViewById(R.id.tvTitle) ?: missing(R.id.tvTitle),
                view.findViewById(R.id.tvDescription) ?: missing(R.id.tvDescription),
                view.findViewById(R.id.tvNo) ?: missing(R.id.tvNo),
                view.findViewById(R.id.tvProcessDate) ?: missing(R.id.tvProcessDate),
                view.findViewById(R.id.buttonBackToMainPage) ?: missing(R.id.buttonBackToMainPage)
            )
        }
    }
}
