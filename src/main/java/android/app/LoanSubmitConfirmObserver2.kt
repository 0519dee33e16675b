/*
 * Reacts to each state of the loan submission: a spinner while loading, then on success the
 * response is stored in the shared app view model and the form moves to the completion screen, and
 * on error the failure is mapped to a DslException and shown as an alert.
 */
package android.app

import com.valdenia.dsl.core.exception.DslException
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitConfirmFragment
import th.or.studentloan.app.R

class LoanSubmitConfirmObserver2(val fragment: LoanSubmitConfirmFragment) : StateObserver<Resource<SubmitLoanAppInfo>> {
    override fun onStateChanged(resource: Resource<SubmitLoanAppInfo>) {
        val loanSubmitConfirmFragment = this.fragment
        if (resource is Resource.Loading) {
            loanSubmitConfirmFragment.showLoading()
        } else if (resource is Resource.Success) {
            loanSubmitConfirmFragment.dismissLoading()
            val viewModel = loanSubmitConfirmFragment.appViewModel
            viewModel.submitResponseLiveData.setValue(resource.data as SubmitLoanAppInfo)
            loanSubmitConfirmFragment.navigateTo(R.id.nextToLoanSubmitComplete)
        } else if (resource is Resource.Error) {
            loanSubmitConfirmFragment.dismissLoading()
            val dslExp: DslException = resource.throwable.toError()
            // A null description becomes an empty string, and confirming the alert runs
            // EmptyStringAction.
            loanSubmitConfirmFragment.showAlert(dslExp.resultCode, dslExp.description.orEmpty(), onConfirm = EmptyStringAction)
        }
    }
}
