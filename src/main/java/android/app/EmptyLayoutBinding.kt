package android.app

import android.view.View
import android.widget.TextView
import th.or.studentloan.app.R

/** The views of the empty-list placeholder that list screens include under R.id.empty. */
class EmptyLayoutBinding(val root: View) : mn {
    override fun a(): View = root

    /** The message of a placeholder that has one (layout_history_empty's tvEmpty). */
    val emptyMessage: TextView get() = root.findViewById(R.id.tvEmpty)

    companion object {
        fun bind(view: View) = EmptyLayoutBinding(view)

        /** bind() under its short name. */
        fun b(view: View) = bind(view)
    }
}
