/*
 * Observes a Resource holding the person statuses of a loan contract for
 * LoanContractStatusFragment. While loading it shows the loading view; on success it fills the
 * recycler view with a new adapter; on error it hides loading and shows an alert whose confirm
 * action is LoanContractStatusCallback.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loancontractstatus.LoanContractStatusFragment

internal class LoanContractStatusObserver(private val fragment: LoanContractStatusFragment) : androidx.lifecycle.Observer<Resource<List<PersonStatusInfo>>> {
    override fun onChanged(result: Resource<List<PersonStatusInfo>>) {
        with(fragment) {
            when (result) {
                // Show loading. Wait for success
                is Resource.Loading -> {
                    binding.loading.toVisible()
                }
                is Resource.Success -> {
                    /** ADAPTER setup */
                    val loanPersonAdapter = LoanPersonAdapter()
                    // Use only B, A, G
                    val personTypeFilters = listOf("B", "A", "G")
                    // Keeps the first entry for each code B, A and G in that order, dropping codes
                    // with no entry, so at most three items remain: data [G, B, B] gives [B, G].
                    val filteredTypes = personTypeFilters.mapNotNull { type ->
                        result.data.firstOrNull { it.personTypeCode == type }
                    }
                    // Person type master data for the adapter
                    val persons = masterDataViewModel.getMasterByGroup("LOS_CONTRACT_PERSON_TYPE")
                    loanPersonAdapter.apply{
                        this.persons = persons
                    }

                    binding.recyclerView.adapter = loanPersonAdapter
                    // Hidden entries are dropped after the pick, so a hidden first B leaves no B
                    // at all instead of falling back to a later B.
                    val visibles = filteredTypes.filterNot { it.hidingFlag }
                    loanPersonAdapter.setItems(visibles)

                    binding.loading.toGone()
                }
                is Resource.Error -> {
                    binding.loading.toGone()
                    val error = result.throwable.toError()
                    showAlert(
                            error.resultCode,
                            message = error.desc,
                            onConfirm = LoanContractStatusCallback(fragment)
                    )
                }
            }
        }
    }
}
