package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.platform.widget.DslEditText
import com.valdenia.dsl.core.platform.widget.IBankTextView

/**
 * The payment form's card for the amount of the user's choice (payment_custom): the views under their layout ids, and the
 * names the form's state observer reads them by.
 */
class CustomCardBinding(
    val root: MaterialCardView,
    val buttonPayCustom: AppCompatButton,
    val custom: MaterialCardView,
    val dividerCustomPay: View,
    val etAmount: DslEditText,
    val tvCustomCourtFee: TextView,
    val tvCustomCourtFeeLabel: TextView,
    val tvCustomLawyerFee: TextView,
    val tvCustomLawyerFeeLabel: TextView,
    val tvCustomLitigationExpense: TextView,
    val tvCustomLitigationExpenseLabel: TextView,
    val tvCustomPayment: TextView,
    val tvEnterPayLabel: TextView,
    val tvLastDueDate: TextView,
    val tvLastDueDateLabel: TextView,
    val tvTotalDebt: TextView,
    val tvTotalDebtLabel: IBankTextView,
) : mn {
    val input: DslEditText get() = etAmount
    val inputCustomAmount: DslEditText get() = etAmount
    val tvCustomCaption: TextView get() = tvTotalDebt

    override fun a(): View = root
}
