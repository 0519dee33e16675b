/*
 * LiveData observer that drives LoanDisbursementOverStep1Fragment from a Resource<Boolean>.
 * Loading shows the loading indicator. Success hides it, sets the submitted flag and navigates to
 * the completion destination. Error hides it and shows an alert built from the converted
 * throwable. A null or any other value does nothing.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementViewModel
import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep1Fragment
import th.or.studentloan.app.R

class LoanDisbursementOverObserver4 (
    val loanDisbursementOverStep1Fragment: LoanDisbursementOverStep1Fragment,
): androidx.lifecycle.Observer<Resource<Boolean>?> {
    override fun onChanged(result: Resource<Boolean>?) {
        when (result) {
            is Resource.Loading -> loanDisbursementOverStep1Fragment.showLoading()
            is Resource.Success -> {
                loanDisbursementOverStep1Fragment.dismissLoading()
                // The flag is set on LoanDisbursementViewModel's class, not an instance, before
                // navigating away.
                LoanDisbursementViewModel.hasSubmitted = true
                loanDisbursementOverStep1Fragment.navigate(R.id.nextToLoanDisbursementOverComplete)
            }
            is Resource.Error -> {
                loanDisbursementOverStep1Fragment.dismissLoading()
                // toError converts the throwable, and its resultCode and desc fill the alert,
                // whose callback does nothing.
                result.throwable.toError().also {
                    loanDisbursementOverStep1Fragment.showAlert(code = it.resultCode, message = it.desc) {}
                }
            }
            else -> {}
        }
    }
}
