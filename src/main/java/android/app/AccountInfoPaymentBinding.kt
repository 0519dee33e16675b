package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** The last-payment card of the account-info screen. */
class AccountInfoPaymentBinding(
    val rootView: LinearLayout,
    val b: TextView,
    val c: TextView,
    val d: TextView,
    val e: TextView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun bind(view: View): AccountInfoPaymentBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return AccountInfoPaymentBinding(
                view as LinearLayout,
                find(th.or.studentloan.app.R.id.tvLastCalIntDate),
                find(th.or.studentloan.app.R.id.tvLastPaymentAmount),
                find(th.or.studentloan.app.R.id.tvLastPaymentDate),
                find(th.or.studentloan.app.R.id.tvNextBillDate)
            )
        }
    }
}
