package android.app

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import th.or.studentloan.app.R

/** The campaign consent row on the confirm step (layout layout_human_cap_confirm): the row and its check box. */
class HumanCapConfirmBinding(
    val rootView: LinearLayout,
    val layoutCheckBoxHumanCap: LinearLayout,
    val checkBoxHumanCap: CheckBox
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): HumanCapConfirmBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return HumanCapConfirmBinding(
                view as LinearLayout,
                find(R.id.layoutCheckBoxHumanCap),
                find(R.id.checkBoxHumanCap)
            )
        }
    }
}
