package android.app

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of item_dashboard_account, one statement row of the borrower dashboard. */
class ItemDashboardAccountBinding(
    val root: ConstraintLayout,
    val divider: View,
    val tvAmount: TextView,
    val tvAmountLabel: TextView,
    val tvHistoryType: TextView,
    val tvPrincipal: TextView,
    val tvPrincipalLabel: TextView,
    val tvStatementDateTime: TextView,
    val tvStatementDateTimeLabel: TextView
) : mn {
    override fun a(): View = root
}
