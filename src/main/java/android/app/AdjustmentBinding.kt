package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** A disbursement's adjustment: term, amount, reason and remark (layout layout_disbursement_adjustment). */
class AdjustmentBinding(
    val rootView: LinearLayout,
    val tvTerm: TextView,
    val tvAmount: TextView,
    val tvReason: TextView,
    val tvRemark: TextView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): AdjustmentBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return AdjustmentBinding(
                view as LinearLayout,
                find(R.id.tvTerm),
                find(R.id.tvAmount),
                find(R.id.tvReason),
                find(R.id.tvRemark)
            )
        }
    }
}
