/*
 * Holds the payment form's instalment-only card: each fee label paired with its value, the due
 * date, the total and the pay button. Read-only getters give some of these views the second names
 * the form's state observer uses, so the two names always point at one view.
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
 * The payment form's card for the current instalment only (payment_debt): the views under their layout ids, and the
 * names the form's state observer reads them by.
 */
class DebtCardBinding(
    val root: MaterialCardView,
    val buttonPayDueOnly: AppCompatButton,
    val debt: MaterialCardView,
    val dividerChoiceZero: View,
    val layoutDebtPromotionDesc: LinearLayout,
    val tvDebt: AppCompatTextView,
    val tvDebtArrearsInterest: TextView,
    val tvDebtArrearsInterestLabel: IBankTextView,
    val tvDebtCourtFee: TextView,
    val tvDebtCourtFeeLabel: TextView,
    val tvDebtLawyerFee: TextView,
    val tvDebtLawyerFeeLabel: TextView,
    val tvDebtLitigationExpense: TextView,
    val tvDebtLitigationExpenseLabel: TextView,
    val tvDebtPrinciple: TextView,
    val tvDebtPrincipleLabel: TextView,
    val tvDebtTotal: TextView,
    val tvDebtTotalLabel: TextView,
    val tvDueDate: TextView,
    val tvDueDateLabel: TextView,
) : mn {
    /**
     * Same TextView as tvDebtPrinciple, so writing through either name changes one view.
     */
    val tvDebtPrincipal: TextView get() = tvDebtPrinciple
    val tvDebtAccumulateInterest: TextView get() = tvDebtArrearsInterest
    /**
     * Under this name the observer reaches layoutDebtPromotionDesc, not a separate container.
     */
    val feeContainer: LinearLayout get() = layoutDebtPromotionDesc
    val tvDebtTotalAmount: TextView get() = tvDebtTotal
    val tvDebtDueDate: TextView get() = tvDueDate

    /**
     * Returns the outer card root rather than the inner debt card.
     */
    override fun a(): View = root
}
