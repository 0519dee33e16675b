/*
 * Finds the upload screen's views by id under the given root and keeps them for the fragment. bind
 * is the only builder here, and legal is wrapped as a nested LegalBinding over the view whose id
 * is legal.
 */
package android.app

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/** The views of fragment_loan_document_upload: the topics' list, the income note (legal) and Next. */
class LoanDocumentUploadBinding(
    private val rootView: View,
    val recyclerView: RecyclerView,
    val buttonNext: AppCompatButton,
    val legal: LegalBinding
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): LoanDocumentUploadBinding {
            // Returning Nothing lets this stand after ?: for any view type, so each lookup either
            // yields its view or throws. The message names the missing resource id.
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return LoanDocumentUploadBinding(
                view,
                view.findViewById(R.id.recyclerView) ?: missing(R.id.recyclerView),
                view.findViewById(R.id.buttonNext) ?: missing(R.id.buttonNext),
                LegalBinding.bind(view.findViewById(R.id.legal) ?: missing(R.id.legal))
            )
        }
    }
}
