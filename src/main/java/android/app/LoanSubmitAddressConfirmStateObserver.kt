/*
 * Handles the loan-application submit state on the address confirm screen. Loading shows a
 * spinner. Success stores the response and navigates to nextToLoanSubmitAddressComplete. An error
 * shows an alert with the result code and description.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressConfirmFragment
import th.or.studentloan.app.R

class LoanSubmitAddressConfirmStateObserver(
    private val fragment: LoanSubmitAddressConfirmFragment
) : Observer {

    override fun onChanged(value: Any?) {
        // Any value that is not a Resource makes this cast throw ClassCastException.
        value as Resource<*>
        when (value) {
            is Resource.Loading<*> -> fragment.showLoading()
            is Resource.Success<*> -> {
                fragment.dismissLoading()
                // The response goes into the shared loanAppViewModel's LiveData before navigation
                // happens. data must be a SubmitLoanAppInfo, or the cast throws.
                fragment.loanAppViewModel.submitResponseLiveData.value = value.data as SubmitLoanAppInfo
                fragment.navigateTo(R.id.nextToLoanSubmitAddressComplete)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val exception = value.throwable.toError()
                // A null description is shown as an empty message.
                fragment.showAlert(
                    exception.resultCode,
                    exception.description.orEmpty(),
                    onConfirm = EmptyStringHandler2
                )
            }
        }
    }


}
