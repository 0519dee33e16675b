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
     * The fetch is issued even when the disbursement detail is missing.
     */
    override fun invoke(doc: DocumentItem) {
        fragment.documentViewModel.fetchDocument(
            refId = fragment.getDetailViewModel().getDetail()?.disbursementID ?: "",
            docId = doc.docId,
            topicId = doc.topicId.orEmpty(),
            appStatusCode = fragment.getDetailViewModel().getDetail()?.disbursementStatusCode ?: "",
        )
    }
}
