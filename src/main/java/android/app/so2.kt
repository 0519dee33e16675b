package android.app

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** The landing's "may not apply now" section: the reason and the detail button. */
class so2(
    val rootView: LinearLayout,
    val btnDetail: Button,
    val tvRemark: TextView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun b(view: View): so2 {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return so2(view as LinearLayout, find(th.or.studentloan.app.R.id.btnDetail), find(th.or.studentloan.app.R.id.tvRemark))
        }
    }
}
