package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** The borrower's number of siblings (layout layout_loan_detail_sibling). */
class SiblingBinding(
    val rootView: LinearLayout,
    val tvSibling: TextView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): SiblingBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return SiblingBinding(
                view as LinearLayout,
                find(R.id.tvSibling)
            )
        }
    }
}
