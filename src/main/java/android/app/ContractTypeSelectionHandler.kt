/*
 * Stores the picked MasterDataInfo on the fragment, syncs every item's checked flag, then redraws
 * the adapter and updates the confirm state.
 */
package android.app

import com.valdenia.dsl.presentation.loancontract.LoanContractAccountFragment

// Marks the chosen contract type as checked and refreshes the list.
class ContractTypeSelectionHandler(val fragment: LoanContractAccountFragment) : (MasterDataInfo) -> Unit {
    override fun invoke(it: MasterDataInfo) {
        fragment.selectedAccountType = it
        for (item in fragment.contractTypeList) {
            // Matching is by code, so items sharing the chosen code are all checked.
            val newState = it.code == item.code
            item.stateChecked = newState
        }
        fragment.contractTypeAdapter.notifyDataSetChanged()
        fragment.updateConfirmEnabled()
    }
}
