/*
 * Renders the contract history list from resource states. Loading shows the progress view. Success
 * hides it and shows either the empty view or a new adapter filled with the page's contents. An
 * error hides the progress view and shows an alert whose confirm action does nothing.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansigncontracthistory.LoanSignContractHistoryFragment

class LoanSignContractHistoryObserver(private val fragment: LoanSignContractHistoryFragment) :
    Observer {
    override fun onStateChanged(state: Any?) {
        when (val resource = state as Resource<*>) {
            is Resource.Loading -> {
                fragment.binding.loading.toVisible()
            }
            is Resource.Success -> {
                fragment.binding.loading.toGone()
                // Success data must be a LoanContractPage; any other type throws a
                // ClassCastException.
                val paginationResponse = resource.data as LoanContractPage
                // Null or empty content shows the empty view and leaves the list's current adapter
                // in place.
                if (paginationResponse.content.isNullOrEmpty()) {
                    fragment.binding.empty.toVisible()
                } else {
                    fragment.binding.empty.toGone()
                    // A new adapter is built on every non-empty success. It gets two master-data
                    // groups and a click handler before its items are submitted.
                    val adapter = ContractHistoryAdapter()
                    adapter.statusLabels =
                        fragment.masterDataViewModel.getMasterByGroup("EDUCATION_SUB_LEVEL")
                    adapter.statusTypes =
                        fragment.masterDataViewModel.getMasterByGroup("LOAN_APP_STATUS")
                    adapter.onItemClick = ContractHistoryItemClick(fragment)
                    adapter.submitItems(paginationResponse.content)
                    fragment.binding.recyclerView.adapter = adapter
                }
            }
            is Resource.Error -> {
                fragment.binding.loading.toGone()
                val error = resource.throwable.toError()
                fragment.showAlert(
                    error.resultCode,
                    error.desc,
                    onConfirm = IgnoreStringLambda6
                )
            }
            else -> {
                // no-op
            }
        }
    }

}
