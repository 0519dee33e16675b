/*
 * Observes the first disbursement-over step's Resource. Loading reveals the binding's loading
 * view, Success stores the disbursement id in the loan view model, and Error raises an alert.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep1Fragment

class LoanDisbursementOverObserver3(
    val fragment: LoanDisbursementOverStep1Fragment
) : xg<Resource<*>> {
    /**
     * Success casts data to DisbursementInfo3 and passes its disbursementId to contractId.k. A
     * null loanViewModel throws, and the loading view is not hidden on this path.
     */
    override fun a(processes: Resource<*>) { when (processes) {
        is Resource.Loading -> fragment.binding.loading.root.toVisible()
        is Resource.Success -> (fragment.loanViewModel!!).also { it.contractId.k((processes.data as DisbursementInfo3).disbursementId) }
        is Resource.Error -> {
            val error = processes.throwable.toError()
            // The loading view stays visible on error until the alert is confirmed.
            fragment.showAlert(error.resultCode, error.desc, onConfirm = { fragment.binding.loading.root.toGone() })
        }
    } }
}
