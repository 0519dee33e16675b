package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView

/**
 * The contract card of the contract detail (layout layout_contract_detail_card): status, completion
 * date, the refund due (date and total), the cancel link and the continue, payment and cancel-history
 * buttons.
 */
class hq2(
    val rootView: MaterialCardView,
    val buttonCancelHistory: AppCompatButton,
    val buttonContinue: AppCompatButton,
    val buttonPayment: AppCompatButton,
    val divider2: View,
    val layoutCancel: ConstraintLayout,
    val layoutContractDate: LinearLayout,
    val layoutReturnMoney: LinearLayout,
    val tvCancelRequest: TextView,
    val tvContractDate: TextView,
    val tvContractInfoTitle: TextView,
    val tvContractStatus: TextView,
    val tvDueDate: TextView,
    val tvTotal: TextView
) : mn {
    override fun a(): View = rootView
}
