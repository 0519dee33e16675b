/*
 * Reacts to each Resource emitted for the guarantor fragment. While loading, it shows the loading
 * indicator. On success, it hides the indicator and navigates to the step 3 destination. On error,
 * it hides the indicator and shows an alert with the error's code and description.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loancontract.LoanContractGuarantorFragment
import th.or.studentloan.app.R

class LoanContractGuarantorObserver3(
    private val guarantorFragment: LoanContractGuarantorFragment
) : Observer<Any?> {
    override fun onChanged(resource: Any?) {
        // A null value passes this cast and reaches the empty branch below, but any other
        // non-Resource value throws ClassCastException.
        resource as Resource<*>?
        with(guarantorFragment) {
            when (resource) {
                is Resource.Loading<*> -> showLoading()
                is Resource.Success<*> -> {
                    dismissLoading()
                    // Move on to step3
                    navigateTo(R.id.nextToLoanSubmitContractStep3)
                }
                is Resource.Error -> {
                    dismissLoading()
                    val e = resource.throwable.toError()
                    showAlert(code = e.resultCode, message = e.desc) { }
                }
                null -> {}
            }
        }
    }
}
