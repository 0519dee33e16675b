package android.app

import android.view.View
import android.widget.TextView
import th.or.studentloan.app.R

/**
 * The suspension confirmation's occupation block: b the occupation, c/d the occupation typed in
 * and its label, e the monthly income, f the organisation, g the position.
 */
class ys2(
    val a: View,
    val b: TextView,
    val c: TextView,
    val d: TextView,
    val e: TextView,
    val f: TextView,
    val g: TextView
) : mn {
    override fun a(): View = a

    companion object {
        fun b(view: View) = ys2(
            view,
            view.findViewById(R.id.tvCurrentOccupation),
            view.findViewById(R.id.tvCurrentOccupationOther),
            view.findViewById(R.id.tvCurrentOccupationOtherLabel),
            view.findViewById(R.id.tvMonthlyIncome),
            view.findViewById(R.id.tvOrganizationWorkingName),
            view.findViewById(R.id.tvPosition)
        )
    }
}
