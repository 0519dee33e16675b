/*
 * Holds one selectable name row: its text and the check mark shown when the row is selected.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import th.or.studentloan.app.R

/** The views of item: a name with a check mark. */
class ItemBinding(val root: View, val tvName: TextView, val imgSelected: ImageView) : mn {
    override fun a() = root

    companion object {
        /**
         * Inflates R.layout.item under parent, attaching it only when attach is true, then looks
         * up the name and the check mark once.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemBinding {
            val root = inflater.inflate(R.layout.item, parent, attach)
            return ItemBinding(root, root.findViewById(R.id.tvName), root.findViewById(R.id.imgSelected))
        }
    }
}
