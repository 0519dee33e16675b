package android.app

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/** The sign type chosen on step 1 (layout layout_disbursement_request_sign): the choices, the electronic-signing note and the tooltip. */
class SignBinding(
    val rootView: LinearLayout,
    val rvSignType: RecyclerView,
    val tvInfo: TextView,
    val tooltip: ImageView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): SignBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return SignBinding(
                view as LinearLayout,
                find(R.id.rvSignType),
                find(R.id.tvInfo),
                find(R.id.tooltip)
            )
        }
    }
}
