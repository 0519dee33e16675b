package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import th.or.studentloan.app.R

/** The confirm screens' consent box (layout layout_loan_submit_confirm_box): checkBox, its frame and the disclaimer. */
class ConfirmBinding(
    val root: View,
    val checkBox: ImageView,
    val layoutCheckBoxLegal: View,
    val tvDisclaimer: TextView
) : mn {
    override fun a(): View = root

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun bind(view: View): ConfirmBinding {
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ConfirmBinding(view, find(R.id.checkBox), find(R.id.layoutCheckBoxLegal), find(R.id.tvDisclaimer))
        }
    }
}
