package android.app

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** The landing's "may apply" section: the remark and the request-loan button. */
class qo2(
    val rootView: LinearLayout,
    val btnRequestLoan: Button,
    val tvRemark: TextView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun b(view: View): qo2 {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return qo2(view as LinearLayout, find(th.or.studentloan.app.R.id.btnRequestLoan), find(th.or.studentloan.app.R.id.tvRemark))
        }
    }
}
