/*
 * Observes the address submission result. Loading shows the loading dialog. Success stores the
 * response in the loan application view model and navigates to the DOPA-check completion screen.
 * An error hides both loading indicators and shows an alert.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment
import th.or.studentloan.app.R

class LoanSubmitAddressResultObserver(private val fragment: LoanSubmitAddressFragment) :
    Observer<Resource<SubmitLoanAppInfo>> {
    override fun onChanged(result: Resource<SubmitLoanAppInfo>) {
        when (result) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                // The response is set on submitResponseLiveData before navigate. Assigning value
                // directly must happen on the main thread, as LiveData requires.
                fragment.loanAppViewModel.submitResponseLiveData.value = result.data
                fragment.navigate(R.id.nextToLoanSubmitAddressCheckDopaComplete)
            }
            is Resource.Error -> {
                // On error the loading dialog is dismissed and the loading view is hidden through
                // the binding, then the alert is shown.
                fragment.dismissLoading()
                fragment.binding.loading.toGone()
                val exception = result.throwable.toError()
                // A null description is shown as an empty string, and the alert's callback does
                // nothing.
                fragment.showAlert(
                    exception.resultCode,
                    exception.description.orEmpty()) {}
            }
        }
    }
}
