package android.app

import com.valdenia.dsl.presentation.loancontractdetail.LoanContractDetailFragment

internal class LoanContractSubmitAction(private val fragment: LoanContractDetailFragment) :
        Function1<DocumentItem, Unit> {

    /**
     * An empty format is sent as "B"; the contract id and status come from the fragment's view
     * model.
     */
    override fun invoke(item: DocumentItem) {
        fragment
                .getDocumentViewModel()
                .submit(fragment.contractViewModel.contractId,
                        item.docId,
                        if (item.format.isEmpty()) "B" else item.format,
                        fragment.contractViewModel.contractStatusCode,
                        item.name)
    }
}
