package android.app

import android.view.View
import android.widget.TextView
import th.or.studentloan.app.R

/** A disbursement's total card: tuition and allowance together. */
class TotalBinding2(val rootView: View, val tvTotal: TextView) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun bind(view: View): TotalBinding2 {
            val total = view.findViewById<TextView>(R.id.tvTotal)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTotal))
            return TotalBinding2(view, total)
        }
    }
}
