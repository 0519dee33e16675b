/*
 * Fetches the tapped document of the current contract through the fragment's document view model.
 */
package android.app

import com.valdenia.dsl.presentation.loansigncontracthistory.LoanSignContractDetailFragment

class LoanSignContractDetailHandler(val fragment: LoanSignContractDetailFragment)  : ((DocumentItem) -> Unit){
    override fun invoke(item: DocumentItem) {
        with(fragment) {
            // The contract's document by its id, under the contract and its status.
            val docID = item.docId
            val loanViewModel = documentViewModel
            // With no contract loaded or a null topic id, empty strings are sent in place of the
            // missing values.
            loanViewModel.fetchDocument(
                contractViewModel.getContract()?.contractId ?: "",
                docID,
                item.topicId ?: "",
                contractViewModel.getContract()?.contractStatusCode ?: ""
            )
        }
    }
}
