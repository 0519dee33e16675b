/*
 * Reacts to the step-one disbursement request: loading shows the spinner, success writes the
 * returned disbursement ID into the view model's contract ID, error shows an alert.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementStep1Fragment

class LoanDisbursementStep1Observer(private val step1Fragment: LoanDisbursementStep1Fragment) : Observer {

    override fun onStateChanged(state: Any?) {
        when (state) {
            is Resource.Loading<*> -> {
                step1Fragment.binding.loading.toVisible()
            }
            is Resource.Success<*> -> {
                // Data that is null or not a DisbursementInfo3 makes this cast throw.
                val disbursementId = (state.data as DisbursementInfo3).disbursementId
                step1Fragment.loanViewModel.contractId.update(disbursementId)
            }
            is Resource.Error -> {
                val error = state.throwable.toError()
                // A null description is shown as an empty message through orEmpty.
                step1Fragment.showAlert(error.resultCode, error.description.orEmpty()) { step1Fragment.binding.loading.toGone() }
            }
        }
    }
}
