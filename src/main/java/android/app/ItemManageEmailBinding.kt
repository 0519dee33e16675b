/*
 * Inflates an e-mail setting row and hands back the root with its title and switch found by id.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import th.or.studentloan.app.R

/** The views of item_manage_email. */
class ItemManageEmailBinding(val root: View, val tvTitle: TextView, val swManageEmail: SwitchCompat) {
    companion object {
        /**
         * parent is non-null here, and attach true makes inflate return parent rather than the
         * row.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): ItemManageEmailBinding {
            val view = inflater.inflate(R.layout.item_manage_email, parent, attach)
            return ItemManageEmailBinding(view, view.findViewById(R.id.tvTitle), view.findViewById(R.id.swManageEmail))
        }
    }
}
