package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.platform.widget.IBankTextView

/**
 * The binding of fragment_installment_schedule. e is the summary header (a tap folds the totals),
 * g the retry layout; the observers read the list and the totals under their other names.
 */
class jj2(
    val rootView: ConstraintLayout,
    val empty: EmptyLayoutBinding,
    val ivArrow: AppCompatImageView,
    val layoutMain: ConstraintLayout,
    val layoutSummary: LinearLayout,
    val layoutSummaryContent: LinearLayout,
    val loading: bo2,
    val retry: co2,
    val rvInstallment: RecyclerView,
    val textView11: AppCompatTextView,
    val tvOriginalAmount: TextView,
    val tvOriginalAmountLabel: AppCompatTextView,
    val tvTotalAllAmount: TextView,
    val tvTotalAllAmountLabel: IBankTextView,
    val tvTotalInterest: TextView,
    val tvTotalInterestLabel: IBankTextView
) : mn {
    override fun a(): View = rootView

    val e: LinearLayout get() = layoutSummary
    val g: co2 get() = retry

    val recyclerView: RecyclerView get() = rvInstallment
    val installmentRecyclerView: RecyclerView get() = rvInstallment
    val principalText: TextView get() = tvOriginalAmount
    val interestText: TextView get() = tvTotalInterest
    val totalText: TextView get() = tvTotalAllAmount
}
