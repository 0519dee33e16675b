package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** The legal-fee card of the account-info screen: each fee with its label. */
class AccountInfoFeeBinding(
    val rootView: LinearLayout,
    val b: TextView,
    val c: TextView,
    val d: TextView,
    val e: TextView,
    val f: TextView,
    val g: TextView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun bind(view: View): AccountInfoFeeBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return AccountInfoFeeBinding(
                view as LinearLayout,
                find(th.or.studentloan.app.R.id.tvCourtFee),
                find(th.or.studentloan.app.R.id.tvCourtFeeLabel),
                find(th.or.studentloan.app.R.id.tvLawyerFee),
                find(th.or.studentloan.app.R.id.tvLawyerFeeLabel),
                find(th.or.studentloan.app.R.id.tvLitigationExpense),
                find(th.or.studentloan.app.R.id.tvLitigationExpenseLabel)
            )
        }
    }
}
