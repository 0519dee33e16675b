package android.app

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** A document the institute sent back (layout item_loan_edit_inst_item): its type and the reason. */
class InstitutionItemBinding(
    val root: LinearLayout,
    val imgReject: ImageView,
    val tvDocTypeName: TextView,
    val tvReason: TextView
) : mn {
    override fun a(): View = root
}
