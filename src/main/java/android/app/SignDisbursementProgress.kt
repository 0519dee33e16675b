package android.app

import com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementActivity
import th.or.studentloan.app.R

/**
 * The progress strip of the sign-disbursement steps, the sign screens' part of the app's
 * getProgressImage: a drawable for each step, null outside the steps. The action bar is hidden on
 * the OTP screen; the completion screen has no way back.
 */
fun LoanSignDisbursementActivity.getStepProgressIcon(destinationId: Int): Int? {
    if (destinationId != R.id.loanSignDisbursementOtpFragment) supportActionBar?.show()
    else supportActionBar?.hide()
    supportActionBar?.setDisplayHomeAsUpEnabled(destinationId != R.id.loanSignDisbursementCompleteFragment)
    return when (destinationId) {
        R.id.loanSignDisbursementStep1Fragment -> R.drawable.progress_1_of_4
        R.id.loanSignDisbursementOtpChannelFragment -> R.drawable.progress_2_of_4
        R.id.loanSignDisbursementOtpFragment -> R.drawable.progress_3_of_4
        R.id.loanSignDisbursementCompleteFragment -> R.drawable.progress_4_of_4
        else -> null
    }
}
