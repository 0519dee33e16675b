package android.app

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The application detail's document screen (fragment_loan_document_detail): the empty message and
 * the list of the application's documents by topic.
 */
class LoanDocumentDetailBinding(
    val rootView: ConstraintLayout,
    val empty: EmptyLayoutBinding,
    val root: ConstraintLayout,
    val rvDocument: RecyclerView
) : mn {
    override fun a(): View = rootView
}
