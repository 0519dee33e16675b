/*
 * Drives the disbursement-detail fragment from each Resource it receives: it shows loading, closes
 * the screen on success and shows an alert on error.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loandisbursementdetail.LoanDisbursementDetailFragment

class LoanDisbursementDetailObserver constructor(private val fragment: LoanDisbursementDetailFragment) : xg<Resource<*>?> {

    override fun a(it: Resource<*>?) {
        with(fragment) {
            // A null value, or any Resource that is not Loading, Success or Error, does nothing.
            when (it) {
                is Resource.Loading -> showLoading()
                is Resource.Success -> {
                    // Loading is dismissed before finishing or alerting, so the indicator from the
                    // Loading branch does not stay up.
                    dismissLoading()
                    finishActivity()
                }
                is Resource.Error -> {
                    dismissLoading()
                    // toError turns the throwable into the result code and description shown in
                    // the alert.
                    val error = (it as Resource.Error).throwable.toError()
                    // Confirming does nothing more, so the screen stays open after an error.
                    showAlert(code = error.resultCode,
                            message = error.desc,
                            onConfirm = {})
                }
                else -> Unit
            }
        }
    }
}
