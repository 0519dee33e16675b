/*
 * Holds the views of the found loan: the header, the adjustment card, the pie chart and the debt,
 * payment and percentage texts, plus the embedded empty and menu parts; the caller passes them all
 * and a() returns the root.
 */
package android.app

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.card.MaterialCardView

/** The views of the staff search's found loan (fragment_internal_loan_search_step3). */
class FragmentInternalLoanSearchStep3Binding(
    val root: ConstraintLayout,
    val constraintLayoutHead: ConstraintLayout,
    val layoutHead: ConstraintLayout,
    val cvAdjustment: MaterialCardView,
    val divider: View,
    val empty: EmptyLayoutBinding,
    val layoutLastPaymentAmount: RelativeLayout,
    val menu: MenuLayoutBinding,
    val pieChart: PieChart,
    val tvCaption: TextView,
    val tvLastPayment: TextView,
    val tvLastPaymentAmount: TextView,
    val tvPrincipal: TextView,
    val tvRemark: TextView,
    val tvSubTitle: TextView,
    val tvSubTitleLabel: TextView,
    val tvTitle: TextView,
    val tvTotalDebt: TextView,
    val tvTotalPaid: TextView,
    val tvTotalPaidPercentage: TextView
) : mn {
    /**
     * Returns root, not the inner constraintLayoutHead or layoutHead.
     */
    override fun a(): View = root
}
