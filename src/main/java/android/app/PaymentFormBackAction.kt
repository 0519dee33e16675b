/*
 * Function object that finishes the payment form fragment's activity when invoked.
 */
package android.app

import com.valdenia.dsl.presentation.payment.PaymentFormFragment

class PaymentFormBackAction(val fragment: PaymentFormFragment) : () -> Unit {
    override fun invoke() {
        fragment.finishActivity()
    }
}
