/*
 * Observes a loan disbursement submission's state and drives the step-1 screen: a loading
 * indicator while pending, then navigation to the completion screen on success or an alert on
 * failure.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementStep1Fragment
import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementViewModel
import th.or.studentloan.app.R

/** Reacts to the loan disbursement submission state shown in [LoanDisbursementStep1Fragment]. */
class LoanDisbursementObserver4(
    val fragment: LoanDisbursementStep1Fragment
) : xg<Resource<Boolean>> {

    /**
     * Each state (loading, success, error) has its branch; LiveData hands no null here.
     */
    override fun a(value: Resource<Boolean>) {
        when (value) {
            is Resource.Loading -> {
                fragment.showLoading()
            }
            is Resource.Success -> {
                fragment.dismissLoading()
                // Set on the view model class rather than an instance, so the submitted state
                // outlives this fragment.
                LoanDisbursementViewModel.hasSubmitted = true
                fragment.navigateTo(R.id.nextToLoanDisbursementComplete)
            }
            is Resource.Error -> {
                // Dismissed first so the loading indicator does not stay over the alert.
                fragment.dismissLoading()
                val error = value.throwable.toError()
                // A null description becomes an empty message.
                fragment.showAlert(error.resultCode, error.description.orEmpty(), onConfirm = IgnoreStringLambdaThree)
            }
        }
    }

}
