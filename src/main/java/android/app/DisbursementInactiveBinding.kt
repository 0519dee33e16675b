package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** The disbursement landing's "no request open" section: the reason and the term it is about. */
class DisbursementInactiveBinding(
    val rootView: LinearLayout,
    val titleView: TextView,
    val tvCaptionDisbursementInactiveSemester: TextView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun bind(view: View): DisbursementInactiveBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return DisbursementInactiveBinding(
                view as LinearLayout,
                find(R.id.titleView),
                find(R.id.tvCaptionDisbursementInactiveSemester)
            )
        }
    }
}
