package android.app

import com.valdenia.dsl.presentation.loandisbursementdetail.LoanDisbursementDetailFragment
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel

/**
 * Action that requests a loan document from [LoanDocumentViewModel] for a
 * selected document item.
 *
 * The disbursement id and status code are taken from the fragment's
 * disbursement detail; an empty string is used when they are missing.
 *
 * @property fragment The LoanDisbursementDetailFragment that owns this action.
 */
internal class LoanDocumentSelectAction(
    private val fragment: LoanDisbursementDetailFragment,
) : Function1<DocumentItem, Unit> {
    /**
     * The fetch is issued even when the disbursement detail is missing. The cast throws
     * ClassCastException if documentViewModel.value holds another ViewModel type.
     */
    override fun invoke(doc: DocumentItem) {
        (fragment.documentViewModel.value as LoanDocumentViewModel).fetchDocument(
            contractId = fragment.getDetailViewModel().getDisbursementDetail()?.disbursementId ?: "",
            topicId = doc.topicId,
            docType = doc.docType,
            status = fragment.getDetailViewModel().getDisbursementDetail()?.disbursementStatusCode ?: "",
        )
    }
}
