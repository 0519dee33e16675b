package android.app

import com.valdenia.dsl.presentation.loansigncontracthistory.LoanSignContractDetailFragment

class LoanSignContractDetailHandler(val fragment: LoanSignContractDetailFragment)  : ((DocumentItem) -> Unit){
    override fun invoke(item: DocumentItem) {
        with(fragment) {
            // An empty docId falls back to documentIdUseCase. Its result must be a String or this
            // cast throws.
            val docID = item.docId.ifEmpty { this.contractViewModel.documentIdUseCase.execute(Unit) as String }
            val loanViewModel = documentViewModel.value
            loanViewModel.downloadDocument(
                contractViewModel.contractDetail()?.contractNo ?: "",
                item.docType,
                docID,
                contractViewModel.contractDetail()?.accountNo ?: "",
                item.docName
            )
        }
    }
}
