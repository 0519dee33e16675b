package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** A row of the borrower's qualification answers (item_borrower_qualification): the question and the answer. */
class ItemBorrowerQualificationBinding(
    val root: LinearLayout,
    val tvAnswer: TextView,
    val tvQuestion: TextView
) : mn {
    override fun a(): View = root
}
