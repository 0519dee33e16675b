package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** A disbursement's living allowance: yearly, monthly, received monthly and total (layout layout_disbursement_allowance). */
class AllowanceBinding(
    val rootView: LinearLayout,
    val layoutAllowance: LinearLayout,
    val tvYearlyAllowance: TextView,
    val tvMonthlyAllowance: TextView,
    val tvMonthlyReceive: TextView,
    val tvAllowanceTotal: TextView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): AllowanceBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return AllowanceBinding(
                view as LinearLayout,
                find(R.id.layoutAllowance),
                find(R.id.tvYearlyAllowance),
                find(R.id.tvMonthlyAllowance),
                find(R.id.tvMonthlyReceive),
                find(R.id.tvAllowanceTotal)
            )
        }
    }
}
