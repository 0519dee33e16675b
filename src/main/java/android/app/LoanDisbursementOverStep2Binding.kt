package android.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/**
 * The over-limit request's step 2 (fragment_loan_disbursement_over_step2): the documents the
 * request's reason asks for (documentForm: the topic's title and its rows), the loading spinner and
 * Next to the confirm step.
 */
class LoanDisbursementOverStep2Binding(
    val root: View,
    val buttonNext: View,
    val loading: View,
    val layoutDocumentForm: View,
    val documentForm: DocumentForm
) {
    /** The topic's title and the recycler its document rows are drawn in. */
    class DocumentForm(val root: View, val title: TextView, val recyclerView: RecyclerView)

    companion object {
        /** Binds the screen's views; a missing one throws, naming its id. */
        fun bind(view: View): LoanDisbursementOverStep2Binding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return LoanDisbursementOverStep2Binding(
                view, find(R.id.buttonNext), find(R.id.loading), find(R.id.layoutDocumentForm),
                DocumentForm(find(R.id.documentForm), find(R.id.title), find(R.id.recyclerView))
            )
        }
    }
}
