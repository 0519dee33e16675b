/*
 * Wraps a placeholder root and its tvEmpty message view.
 */
package android.app

import android.view.View
import android.widget.TextView
import th.or.studentloan.app.R

/** The empty-list placeholder (layout_history_empty) with its message. */
class EmptyStateBinding(val root: View, val messageText: TextView) : mn {
    override fun a(): View = root

    companion object {
        /**
         * The message is looked up under the given view, not the whole screen.
         */
        fun bind(view: View) = EmptyStateBinding(view, view.findViewById(R.id.tvEmpty))
    }
}
