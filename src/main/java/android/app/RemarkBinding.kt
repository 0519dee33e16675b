package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** The parents' marital-status row of the loan detail (layout layout_loan_detail_remark). */
class RemarkBinding(
    val rootView: LinearLayout,
    val tvMaritalStatus: TextView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): RemarkBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return RemarkBinding(
                view as LinearLayout,
                find(R.id.tvMaritalStatus)
            )
        }
    }
}
