package android.app

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

/** One step of a payment channel's instructions (item_payment_instruction). */
class PaymentInstructionBinding(
    val root: LinearLayout,
    val tvInstruction: AppCompatTextView,
    val tvStep: AppCompatTextView,
) : mn {
    override fun a(): View = root
}
