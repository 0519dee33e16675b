/*
 * String callback that ignores its argument and closes the payment form.
 */
package android.app

import com.valdenia.dsl.presentation.payment.PaymentFormFragment

class PaymentFormStringCallback(val target: PaymentFormFragment) : (String) -> Unit {
    override fun invoke(s: String) {
        target.closeForm()
    }
}
