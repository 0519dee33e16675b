package android.app

import com.valdenia.dsl.presentation.loancontractdetail.LoanContractDetailFragment

internal class LoanContractSubmitAction(private val fragment: LoanContractDetailFragment) :
        Function1<DocumentItem, Unit> {

    /**
     * An empty format is sent as "B"; the contract id comes from the contract view model and the
     * status is the one the screen shows.
     */
    override fun invoke(item: DocumentItem) {
        fragment
                .documentViewModel
                .fetchDocument(fragment.contractViewModel.codeText.d() ?: "",
                        item.docId,
                        item.topicId ?: "",
                        fragment.contractStatus,
                        if (item.format.isEmpty()) "B" else item.format)
    }
}
