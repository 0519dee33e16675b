package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.card.MaterialCardView

/**
 * The payment form's card for paying the whole debt off (payment_pay_off): the views under their layout ids, and the
 * names the form's state observer reads them by.
 */
class PayOffCardBinding(
    val root: MaterialCardView,
    val buttonPayOff: AppCompatButton,
    val dividerPayOff: View,
    val layoutPayOffPromotionDesc: LinearLayout,
    val payOff: MaterialCardView,
    val tvPayOffCourtFee: TextView,
    val tvPayOffCourtFeeLabel: TextView,
    val tvPayOffDateTime: TextView,
    val tvPayOffDateTimeLabel: TextView,
    val tvPayOffLawyerFee: TextView,
    val tvPayOffLawyerFeeLabel: TextView,
    val tvPayOffLitigationExpense: TextView,
    val tvPayOffLitigationExpenseLabel: TextView,
    val tvPayOffTitle: AppCompatTextView,
    val tvPayOffTotal: TextView,
    val tvPayOffTotalLabel: TextView,
) : mn {
    val tvPayOffDate: TextView get() = tvPayOffDateTime
    val tvPayOffBalance: TextView get() = tvPayOffTotal
    val feeContainer: LinearLayout get() = layoutPayOffPromotionDesc

    override fun a(): View = root
}
