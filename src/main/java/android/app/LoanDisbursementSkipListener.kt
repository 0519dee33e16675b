/*
 * Shows a confirmation alert when the link is clicked. Only the OK action,
 * LoanDisbursementStep1Callback2 holding the fragment, carries the step further; Cancel runs
 * noOpCallback3.
 */
package android.app

import android.view.View
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementStep1Fragment
import th.or.studentloan.app.R

/** The "not this term" link of step 1: asks to confirm, then skips the term (LoanDisbursementStep1Callback2). */
class LoanDisbursementSkipListener(private val fragment: LoanDisbursementStep1Fragment) : View.OnClickListener {
    /**
     * The clicked view is not read.
     */
    override fun onClick(view: View?) {
        // requireContext throws when the fragment is not attached.
        AlertDialogComponent.Builder(fragment.requireContext())
            .setTitle(fragment.getString(R.string.disbursement_skip_confirm_title))
            .setDescription(fragment.getString(R.string.disbursement_skip_confirm_msg))
            .setCancelAction(noOpCallback3)
            .setOkButtonText(fragment.getString(R.string.confirm))
            .setOkAction(LoanDisbursementStep1Callback2(fragment))
            .build().show()
    }
}
