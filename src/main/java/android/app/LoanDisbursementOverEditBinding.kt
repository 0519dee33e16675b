package android.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/**
 * The over-limit request sent back to its borrower (fragment_loan_disbursement_over_edit): the
 * reason card with what the staff asks to correct, the documents to send again, the staff's
 * comment and Edit.
 */
class LoanDisbursementOverEditBinding(
    val root: View,
    val buttonEdit: View,
    val loading: View,
    val layoutReason: View,
    val listCard: ReasonCard,
    val rvEditInst: RecyclerView,
    val layoutRemark: View,
    val remark: RemarkCard
) : mn {
    override fun a(): View = root

    /** The reason as sent (subtitleText the LOS_REASON item, titleText its text) and the staff's remark on it (actionText). */
    class ReasonCard(val root: View, val subtitleText: TextView, val titleText: TextView, val actionText: TextView)

    /** The staff's comment on the request. */
    class RemarkCard(val root: View, val remarkText: TextView)

    companion object {
        /** Binds the screen's views; a missing one throws, naming its id. */
        fun bind(view: View): LoanDisbursementOverEditBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            val card = find<View>(R.id.listCard)
            val remark = find<View>(R.id.remark)
            return LoanDisbursementOverEditBinding(
                view, find(R.id.buttonEdit), find(R.id.loading), find(R.id.layoutReason),
                ReasonCard(card, find(R.id.subtitleText), find(R.id.titleText), find(R.id.actionText)),
                find(R.id.rvEditInst), find(R.id.layoutRemark),
                RemarkCard(remark, find(R.id.remarkText))
            )
        }
    }
}
