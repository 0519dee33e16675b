/*
 * Handles resource states for step 1 of the loan disbursement-over flow. Loading shows a spinner,
 * success moves on to the next step, and an error shows an alert. Any other value, including null,
 * is ignored.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep1Fragment
import th.or.studentloan.app.R

class LoanDisbursementStateObserver4(val fragment: LoanDisbursementOverStep1Fragment) : Observer {

    override fun onChanged(t: Any?) {
        when (t) {
            is Resource.Loading<*> -> fragment.showLoading()
            is Resource.Success<*> -> {
                fragment.dismissLoading()
                // Step 2 is chosen only when both flags are true. A null overRequest, or either
                // flag false or null, goes to step 3 without upload.
                if (fragment.overRequest?.overLimitFlag == true &&
                    fragment.overRequest?.overLimitFlagDisplay == true
                ) {
                    fragment.navigate(R.id.nextToLoanDisbursementOverStep2)
                } else {
                    fragment.navigate(R.id.nextToLoanDisbursementOverStep3NotUpload)
                }
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                // Turns the throwable into a description and result code for the alert. Confirming
                // the alert runs AlertDismissAction.
                val validateError = t.throwable.toError()
                fragment.showAlert(
                    message = validateError.desc,
                    code = validateError.resultCode,
                    onConfirm = AlertDismissAction(fragment)
                )
            }
        }
    }
}
