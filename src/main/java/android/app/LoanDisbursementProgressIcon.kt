package android.app

import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementActivity
import th.or.studentloan.app.R

/** The disbursement request's progress strip: step 1, step 2 and the completion; none on the landing. */
fun getProgressIcon(activity: LoanDisbursementActivity, destinationId: Int): Int? = when (destinationId) {
    R.id.loanDisbursementStep1Fragment -> R.drawable.progress_disbursement_1
    R.id.loanDisbursementStep2Fragment -> R.drawable.progress_disbursement_2
    R.id.loanDisbursementCompleteFragment -> R.drawable.progress_disbursement_3
    else -> null
}
