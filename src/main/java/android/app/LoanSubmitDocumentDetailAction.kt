/*
 * When a document detail is chosen, asks the document view model to fetch it by loan app id,
 * document id, topic id and app status code.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitdetail.LoanSubmitDocumentDetailFragment

class LoanSubmitDocumentDetailAction(
    private val fragment: LoanSubmitDocumentDetailFragment
) : Function1<DocumentDetail, Unit> {
    override fun invoke(p1: DocumentDetail) {

        // A missing loan app turns both its id and its status code into empty strings; the fetch
        // still runs.
        val appStatusCode = fragment.viewModel.getLoanApp()?.appStatusCode ?: ""
        fragment.documentViewModel.fetchDocument(
            fragment.viewModel.getLoanApp()?.loanAppId ?: "",
            p1.docId,
            p1.topicId,
            appStatusCode
        )
    }
}
