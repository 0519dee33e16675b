package android.app

import th.or.studentloan.app.R

/**
 * The progress strip of a stepped flow's screen, as the app's getProgressImage gives it for the
 * sign-contract screens: a drawable for each step, null outside the steps. The action bar is
 * hidden on the OTP screen and shown elsewhere; the completion screen has no way back.
 */
fun AmountFormatter.getProgressIcon(activity: BaseActivity, destinationId: Int): Int? {
    if (destinationId != R.id.loanSignContractOtpFragment) activity.supportActionBar?.show()
    else activity.supportActionBar?.hide()
    activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    return when (destinationId) {
        R.id.loanSignContractStep1Fragment -> R.drawable.progress_1_of_4
        R.id.loanSignContractStep2Fragment -> R.drawable.progress_2_of_4
        R.id.loanSignContractStep3Fragment -> R.drawable.progress_3_of_4
        R.id.loanSignContractCompleteFragment -> {
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            R.drawable.progress_4_of_4
        }
        else -> null
    }
}
