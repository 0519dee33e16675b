/*
 * Carries the due card's views, handed in ready-made rather than looked up here, plus read-only
 * aliases that the state observer uses.
 */
package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.platform.widget.IBankTextView

/**
 * The payment form's card for what is due, overdue included (payment_outstanding): the views under their layout ids, and the
 * names the form's state observer reads them by.
 */
class DueCardBinding(
    val root: MaterialCardView,
    val buttonPayDue: AppCompatButton,
    val dividerOutstanding: View,
    val due: MaterialCardView,
    val layoutOutstandingPromotionDesc: LinearLayout,
    val tvOutstanding: AppCompatTextView,
    val tvOutstandingArrearsInterest: TextView,
    val tvOutstandingCaption: TextView,
    val tvOutstandingCourtFee: TextView,
    val tvOutstandingCourtFeeLabel: TextView,
    val tvOutstandingFine: TextView,
    val tvOutstandingLawyerFee: TextView,
    val tvOutstandingLawyerFeeLabel: TextView,
    val tvOutstandingLitigationExpense: TextView,
    val tvOutstandingLitigationExpenseLabel: TextView,
    val tvOutstandingPrinciple: TextView,
    val tvOutstandingSchedule: TextView,
    val tvOutstandingTotal: TextView,
    val tvOutstandingTotalLabel: TextView,
    val tvPayAmountLabel: IBankTextView,
    val tvPayOrderLabel: TextView,
    val tvPreviousOutstandingPrinciple: TextView,
    val tvRefLabel: IBankTextView,
    val tvStatusLabel: TextView,
    val tvTimeLabel: TextView,
) : mn {
    /**
     * Each tvDue… alias returns the same view object as its layout-named property, so text set
     * through either name lands on the one view; renaming a layout property means updating its
     * alias too.
     */
    val tvDueCaption: TextView get() = tvOutstandingCaption
    val tvDueAccumulateInterest: TextView get() = tvOutstandingArrearsInterest
    val tvDuePenalty: TextView get() = tvOutstandingFine
    val tvDuePrincipal: TextView get() = tvOutstandingPrinciple
    /**
     * Accrued principal here is the view named tvPreviousOutstandingPrinciple in the layout.
     */
    val tvDueAccruedPrincipal: TextView get() = tvPreviousOutstandingPrinciple
    /**
     * The fee container is the promotion-description LinearLayout, not a separate fee view.
     */
    val feeContainer: LinearLayout get() = layoutOutstandingPromotionDesc
    val tvDueTotalAmount: TextView get() = tvOutstandingTotal
    /**
     * The due date is shown in the schedule text view.
     */
    val tvDueDate: TextView get() = tvOutstandingSchedule

    /**
     * Returns the card root given to the constructor.
     */
    override fun a(): View = root
}
