package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** A disbursement's total amount (layout layout_disbursement_total). */
class TotalAmountBinding(
    val rootView: LinearLayout,
    val tvTotal: TextView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): TotalAmountBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return TotalAmountBinding(
                view as LinearLayout,
                find(R.id.tvTotal)
            )
        }
    }
}
