package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** The transfer card of the account-info screen: amounts before and after the first payment. */
class AccountInfoTransferBinding(
    val rootView: LinearLayout,
    val b: TextView,
    val c: TextView,
    val d: TextView,
    val e: TextView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun bind(view: View): AccountInfoTransferBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return AccountInfoTransferBinding(
                view as LinearLayout,
                find(th.or.studentloan.app.R.id.tvSumTranAmount),
                find(th.or.studentloan.app.R.id.tvMaxTranDate),
                find(th.or.studentloan.app.R.id.tvAfterFirstPayment),
                find(th.or.studentloan.app.R.id.tvBeforeFirstPayment)
            )
        }
    }
}
