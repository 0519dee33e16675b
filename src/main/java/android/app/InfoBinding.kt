package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.card.MaterialCardView

/**
 * A disbursement's status card on its detail: the status, the day it was paid, the refund to pay,
 * the continue button, the cancel link and the cancel history button.
 */
class InfoBinding(
    val rootView: MaterialCardView,
    val buttonCancelHistory: AppCompatButton,
    val buttonContinue: AppCompatButton,
    val buttonPayment: AppCompatButton,
    val layoutCancel: LinearLayout,
    val layoutDisbursementDate: LinearLayout,
    val layoutPayment: LinearLayout,
    val tvCancelDisbursement: TextView,
    val tvDisbursementDate: TextView,
    val tvDisbursementStatus: TextView,
    val tvDueDate: TextView,
    val tvTotal: TextView,
) : mn {
    override fun a(): View = rootView
}
