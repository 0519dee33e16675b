/*
 * No-argument callback that calls finishActivity on its PaymentFormFragment when invoked.
 */
package android.app

import com.valdenia.dsl.presentation.payment.PaymentFormFragment

class OverdueDmsConfirmAction(val fragment: PaymentFormFragment) : () -> Unit {
    override fun invoke() {
        fragment.finishActivity()
    }
}
