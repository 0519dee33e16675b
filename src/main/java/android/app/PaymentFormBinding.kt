package android.app

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

/**
 * The payment form's binding (fragment_payment_form): the loading overlay and the five cards,
 * under the names the form reads them by and the names its state observer reads them by
 * (paymentOverdue, paymentDue, paymentDebt, paymentPayOff).
 */
class PaymentFormBinding(
    val root: ConstraintLayout,
    val loading: LoadingLayoutBinding,
    val custom: CustomCardBinding,
    val debt: DebtCardBinding,
    val outstanding: DueCardBinding,
    val overdue: OverdueCardBinding,
    val payOff: PayOffCardBinding,
    val rootLayout: LinearLayout,
    val scrollView: NestedScrollView,
    val tvTitleSection: AppCompatTextView,
) : mn {
    val paymentOverdue: OverdueCardBinding get() = overdue
    val paymentDue: DueCardBinding get() = outstanding
    val paymentDebt: DebtCardBinding get() = debt
    val paymentPayOff: PayOffCardBinding get() = payOff

    override fun a(): View = root
}
