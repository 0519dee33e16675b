package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/**
 * The request's living allowance on the confirm step (layout layout_confirm_allowance): the rate
 * chosen, its total for the term, and the receiving-account part shown while an allowance is asked.
 */
class ConfirmAllowanceBinding(
    val rootView: LinearLayout,
    val layoutAllowance: LinearLayout,
    val tvAllowanceRate: TextView,
    val tvAllowanceTotal: TextView,
    val layoutAccount: LinearLayout
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): ConfirmAllowanceBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ConfirmAllowanceBinding(
                view as LinearLayout,
                find(R.id.layoutAllowance),
                find(R.id.tvAllowanceRate),
                find(R.id.tvAllowanceTotal),
                find(R.id.layoutAccount)
            )
        }
    }
}
