/*
 * Turns each Resource state into UI on the confirm fragment: loading shows the loader, success
 * stores the result and navigates on, and error shows an alert.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementConfirmFragment
import th.or.studentloan.app.R

class LoanDisbursementObserver2(
    val fragment: LoanDisbursementConfirmFragment
) : xg<Resource<Any>> {
    override fun a(response: Resource<Any>) {
        when (val resource = response) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                // The Success payload must be a SaveDisbursementInfo; it is handed to
                // confirmResponse before navigating to the completion destination.
                val result = resource.data as SaveDisbursementInfo
                fragment.loanDisbursementViewModel.confirmResponse.k(result)
                fragment.navigateTo(R.id.nextToLoanDisbursementComplete)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = resource.throwable.toError()
                // The alert shows the converted error's resultCode and description, with a null
                // description becoming an empty string, and confirming it does nothing further.
                fragment.showAlert(error.resultCode, error.description.orEmpty(), onConfirm = { })
            }
        }
    }
}
