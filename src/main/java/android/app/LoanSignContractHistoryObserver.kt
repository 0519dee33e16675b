package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansigncontracthistory.LoanSignContractHistoryFragment

/**
 * Renders the contract history list, or the empty view when the page has no content.
 */
class LoanSignContractHistoryObserver(private val fragment: LoanSignContractHistoryFragment) :
    ViewStateObserver {
    override fun onChanged(state: Any) {
        when (val resource = state as Resource<*>) {
            is Resource.Loading -> {
                toVisible(fragment.binding.loading)
            }
            is Resource.Success -> {
                toGone(fragment.binding.loading)
                // The success payload must be a LoanContractPage, otherwise the cast throws.
                val paginationResponse = resource.data as LoanContractPage
                if (paginationResponse.content.isNullOrEmpty()) {
                    toVisible(fragment.binding.empty)
                } else {
                    // Hides a previously shown empty view when content arrives on a later load.
                    toGone(fragment.binding.empty)
                    val adapter = ContractHistoryAdapter()
                    // Education sub-levels and application statuses come from master data, used by
                    // the adapter to show labels.
                    adapter.educationLevels =
                        fragment.masterDataStore().getMasterData("EDUCATION_SUB_LEVEL")
                    adapter.loanTypes =
                        fragment.masterDataStore().getMasterData("LOAN_APP_STATUS")
                    adapter.onItemClickListener = ContractHistoryItemClick(fragment)
                    // A new adapter is built on each success, replacing the previous list rather
                    // than appending.
                    adapter.setItems(paginationResponse.content)
                    fragment.binding.recyclerView.adapter = adapter
                }
            }
            is Resource.Error -> {
                toGone(fragment.binding.loading)
                val error = resource.throwable.toError()
                // Errors are shown only as an alert; dismissing it does nothing further.
                fragment.showAlert(
                    error.resultCode,
                    error.description,
                    callback = IgnoreStringLambda6
                )
            }
            else -> {
                // no-op
            }
        }
    }

}
