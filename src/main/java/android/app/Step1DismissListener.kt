/*
 * Resets the step-one disbursement fragment's dialogShown flag when the alert dialog's action
 * callback runs.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementStep1Fragment

class Step1DismissListener(
        private val fragment: LoanDisbursementStep1Fragment
): AlertDialogComponent.ActionCallback {
    override fun run() {
        fragment.dialogShown = false
    }
}
