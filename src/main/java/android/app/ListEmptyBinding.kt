package android.app

import android.view.View
import android.widget.TextView
import th.or.studentloan.app.R

/** The binding of layout_list_empty: the title and the description of an empty list. */
class ListEmptyBinding(
    val root: View,
    val title: TextView,
    val description: TextView
) : mn {
    override fun a(): View = root

    companion object {
        fun bind(view: View) = ListEmptyBinding(view, view.findViewById(R.id.tvEmptyTitle), view.findViewById(R.id.tvEmptyMessage))
    }
}
