/*
 * Keeps the views of a guaranteed-account row as references handed in by the caller. There is no
 * inflate or bind step here, so whoever builds it must find every view first, and the class never
 * reads or changes them.
 */
package android.app

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

/** The views of item_dashboard_guarantor_account: one guaranteed account. */
class ItemGuarantorAccountBinding(
    val root: ConstraintLayout,
    val divider: View,
    val guideline: Guideline,
    val tvAccStatus: TextView,
    val tvAccStatusLabel: TextView,
    val tvAcctNo: TextView,
    val tvAcctNoLabel: TextView,
    val tvAmount: TextView,
    val tvAmountLabel: TextView,
    val tvGrpFlag: TextView,
    val tvGrpFlagLabel: TextView,
    val tvLegalStatus: TextView,
    val tvName: TextView,
    val tvPrincipal: TextView,
    val tvPrincipalLabel: TextView
) : mn {
    /**
     * Returns root as it was passed in.
     */
    override fun a(): View = root
}
