package android.app

import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.card.MaterialCardView

/**
 * The borrower dashboard's account card (the fragment binds it by hand, in this order): the
 * totals, the last payment and the pie chart of the paid share. The readable names the account
 * observer reads stand for the card's views.
 */
class DashboardAccountBinding(
    val root: MaterialCardView,
    val divider: View,
    val layoutLastPaymentAmount: View,
    val layoutTotalLoanAmount: View,
    val layoutTotalPaidPercentage: View,
    val pieChart: PieChart,
    val tvCaption: TextView,
    val tvLastPayment: TextView,
    val tvLastPaymentAmount: TextView,
    val tvPrincipal: TextView,
    val tvRemark: TextView,
    val tvTotalDebt: TextView,
    val tvTotalPaid: TextView,
    val tvTotalPaidPercentage: TextView
) : mn {
    /** The loan amount. */
    val tvTotalLoanAmount: TextView get() = tvPrincipal

    val tvTotalPaidAmount: TextView get() = tvTotalPaid

    /** What is still owed. */
    val tvOutstandingAmount: TextView get() = tvTotalDebt

    val tvPaidPercentage: TextView get() = tvTotalPaidPercentage

    val tvLastPaymentDate: TextView get() = tvLastPayment

    /** The date the figures stand at. */
    val tvAsOfDate: TextView get() = tvCaption

    override fun a(): View = root
}
