package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The family footer of the postponement form: c the salary, d the income left, e the amount taken
 * off for the family, f the number of persons.
 */
class gs2(
    val a: ConstraintLayout,
    root: ConstraintLayout,
    dividerEndFooter: View,
    dividerFooter: View,
    layoutTopicInfo: LinearLayout,
    val c: TextView,
    tvSalaryLabel: TextView,
    val d: TextView,
    tvSalaryTotalLabel: TextView,
    val f: TextView,
    val e: TextView
) : mn {
    override fun a(): View = a
}
