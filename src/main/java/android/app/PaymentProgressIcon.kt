package android.app

import com.valdenia.dsl.presentation.payment.PaymentActivity
import th.or.studentloan.app.R

/** The payment's progress strip: the amount is step 1, the channel step 2. */
fun getProgressIcon(activity: PaymentActivity, destinationId: Int): Int? = when (destinationId) {
    R.id.paymentFormFragment -> R.drawable.progress_payment_1
    R.id.paymentChannelFragment -> R.drawable.progress_payment_2
    else -> null
}
