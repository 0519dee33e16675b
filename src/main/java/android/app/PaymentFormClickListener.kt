/*
 * Click listener that hides the soft keyboard from the payment form's root view each time the view
 * it is attached to is clicked.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.hideKeyboard
import com.valdenia.dsl.presentation.payment.PaymentFormFragment

class PaymentFormClickListener(
    val fragment: PaymentFormFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.binding.root.hideKeyboard()
    }
}
