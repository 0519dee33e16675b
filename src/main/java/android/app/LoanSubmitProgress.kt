package android.app

import com.valdenia.dsl.presentation.loansubmit.LoanSubmitActivity
import th.or.studentloan.app.R

/**
 * The progress strip of the loan application's steps, the application's part of the app's
 * getProgressImage: a drawable for each step, null outside the steps. The completion screen has
 * no way back.
 */
fun LoanSubmitActivity.getStepProgressIcon(destinationId: Int): Int? {
    supportActionBar?.setDisplayHomeAsUpEnabled(destinationId != R.id.loanSubmitCompleteFragment)
    return when (destinationId) {
        R.id.loanSubmitAcademyFragment -> R.drawable.progress_1_of_5
        R.id.loanSubmitPersonalFragment -> R.drawable.progress_2_of_5
        R.id.loanSubmitParentFragment -> R.drawable.progress_3_of_5
        R.id.loanSubmitStep4Fragment -> R.drawable.progress_4_of_5
        R.id.loanSubmitCompleteFragment -> R.drawable.progress_5_of_5
        else -> null
    }
}
