/*
 * Callback that ignores its string argument, navigates the payment form to toLoanSubmitLanding,
 * then finishes its activity.
 */
package android.app

import com.valdenia.dsl.presentation.payment.PaymentFormFragment
import th.or.studentloan.app.R

class DebtDmsDismissAction(val fragment: PaymentFormFragment) : Function1<String, Unit> {

    override fun invoke(data: String) {
        fragment.navigate(R.id.toLoanSubmitLanding)
        fragment.finishActivity()
    }
}
