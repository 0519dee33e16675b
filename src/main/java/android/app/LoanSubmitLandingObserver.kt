/*
 * Shows the loan-application state resource on the loan submit landing screen. Loading shows the
 * spinner. Success binds the status views and pushes the loan application status into the loan
 * app, loan contract and sign contract view models. Error hides the spinner and shows an alert
 * whose confirm action is LandingAlertCallback.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractViewModel
import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractViewModel
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitLandingFragment

class LoanSubmitLandingObserver(private val owner: LoanSubmitLandingFragment) : DataObserver<Resource<*>> {

    override fun onChanged(t: Resource<*>) {

        // Every state of the resource has its branch.
        when (t) {
            is Resource.Loading -> owner.binding.loading.toVisible()
            is Resource.Success -> {
                // Success here must carry LoanAppState; any other payload throws
                // ClassCastException.
                val data = t.data as LoanAppState
                owner.bindLoanStatus(
                    owner.binding.progress,
                    owner.binding.inactive,
                    owner.binding.active,
                    data
                )
                // loanReferenceNo comes from getStatusCode applied to the status, not from the
                // contract id.
                owner.loanReferenceNo = getStatusCode(data.loanAppStatus)
                owner.loanAppViewModel.overtimeLiveData.update(data.overtimeFlag)
                owner.loanAppViewModel.loanAppDetailLiveData.update(data.loanAppStatus)
                owner.loanAppViewModel.appIdLiveData.update(data.loanAppStatus?.loanAppId)
                owner.loanContractViewModel.applyDetail(data.loanAppStatus)
                owner.signContractViewModel.setContractDetail(data.loanAppStatus)
                // When the status or its contract id is null, toString gives the text "null", not
                // an empty string.
                owner.loanStatusText = data.loanAppStatus?.contractId.toString()
                // Success hides the loading view.
                owner.binding.loading.toGone()

            }
            is Resource.Error -> {
                owner.binding.loading.toGone()
                // toError turns the throwable into a result code and an optional description; a
                // null description is shown as an empty message.
                val error = t.throwable.toError()
                owner.showAlert(
                    error.resultCode,
                    error.description ?: "",
                    onConfirm = LandingAlertCallback(owner)
                )
            }
        }
    }

}
