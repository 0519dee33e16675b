/*
 * Reacts to the loan application submit result on the upload confirm screen. Loading shows the
 * loader. Success hides it, stores the answer in the loan app view model and moves on to the
 * upload complete screen. An error hides it and shows an alert.
 */
package android.app

import com.valdenia.dsl.core.extension.*
import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadConfirmFragment
import th.or.studentloan.app.R

class LoanDocumentUploadConfirmObserver(private val fragment: LoanDocumentUploadConfirmFragment) : xg<Resource<SubmitLoanAppInfo>> {

    override fun a(data: Resource<SubmitLoanAppInfo>) {
        when (data) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                fragment.loanAppViewModel.submitResponseLiveData.value = data.data
                fragment.navigateTo(R.id.nextToDocumentUploadComplete)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = data.throwable.toError()
                // A null description becomes an empty message.
                fragment.showAlert(error.resultCode, error.description ?: "", onConfirm = {})
            }
        }
    }
}
