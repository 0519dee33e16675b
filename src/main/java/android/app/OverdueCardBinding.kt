/*
 * Holds the overdue card's views as constructor fields and adds five read-only names that each
 * return one of those same views, so code using either name reaches the same widget. Nothing here
 * finds views by id: the caller builds the instance with views it has already found.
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
 * The payment form's card for the overdue amount (payment_overdue): the views under their layout ids, and the
 * names the form's state observer reads them by.
 */
class OverdueCardBinding(
    val root: MaterialCardView,
    val buttonPayOverdue: AppCompatButton,
    val dividerChoiceOne: View,
    val layoutOverduePromotionDesc: LinearLayout,
    val overdue: MaterialCardView,
    val tvArrearsInterest: TextView,
    val tvArrearsInterestLabel: IBankTextView,
    val tvFine: TextView,
    val tvFineLabel: IBankTextView,
    val tvOverdue: AppCompatTextView,
    val tvOverdueCaption: TextView,
    val tvOverdueCourtFee: TextView,
    val tvOverdueCourtFeeLabel: TextView,
    val tvOverdueLawyerFee: TextView,
    val tvOverdueLawyerFeeLabel: TextView,
    val tvOverdueLitigationExpense: TextView,
    val tvOverdueLitigationExpenseLabel: TextView,
    val tvOverduePrinciple: TextView,
    val tvOverduePrincipleLabel: TextView,
    val tvOverdueTotal: TextView,
    val tvOverdueTotalLabel: TextView,
) : mn {
    /**
     * Each getter below re-reads a constructor field on every call and adds no view of its own;
     * for example tvOverduePenalty is the fine view and feeContainer is the promotion-description
     * layout.
     */
    val tvOverduePrincipal: TextView get() = tvOverduePrinciple
    val tvOverdueAccumulateInterest: TextView get() = tvArrearsInterest
    val tvOverduePenalty: TextView get() = tvFine
    val feeContainer: LinearLayout get() = layoutOverduePromotionDesc
    val tvOverdueTotalAmount: TextView get() = tvOverdueTotal

    /**
     * The card itself is the root view.
     */
    override fun a(): View = root
}
