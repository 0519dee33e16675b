package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** The confirm screen's purpose section: b the purpose chosen. */
class ss2(
    val rootView: LinearLayout,
    val b: TextView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun b(view: View): ss2 {
            val text = view.findViewById<TextView>(R.id.tvReason)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvReason))
            return ss2(view as LinearLayout, text)
        }
    }
}
