/*
 * Binds the document confirm layout: bind finds the list and the Confirm button directly and hands
 * the legal and confirm includes to LegalBinding.bind and ConfirmBinding.bind, so their own
 * children are bound there; getRoot returns the given view.
 */
package android.app

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/** The views of fragment_loan_document_upload_confirm: the attached documents, the legal notice, the consent box and Confirm. */
class FragmentLoanDocumentUploadConfirmBinding(
    private val rootView: View,
    val recyclerView: RecyclerView,
    val legal: LegalBinding,
    val confirm: ConfirmBinding,
    val buttonConfirm: AppCompatButton
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): FragmentLoanDocumentUploadConfirmBinding {
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Each include is found and checked before its nested bind runs, so a missing include
            // fails here with its own id rather than inside the nested bind.
            return FragmentLoanDocumentUploadConfirmBinding(
                view,
                view.findViewById(R.id.recyclerView) ?: missing(R.id.recyclerView),
                LegalBinding.bind(view.findViewById(R.id.legal) ?: missing(R.id.legal)),
                ConfirmBinding.bind(view.findViewById(R.id.confirm) ?: missing(R.id.confirm)),
                view.findViewById(R.id.buttonConfirm) ?: missing(R.id.buttonConfirm)
            )
        }
    }
}
