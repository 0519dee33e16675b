/*
 * Click listener that asks the loan document view model to download a PDF using the fragment's ref
 * id and status code plus the view model's current messages and completion flag.
 */
package android.app

import android.view.View
import com.valdenia.dsl.presentation.loandocument.LoanDocumentDownloadFragment

class LoanDocumentDownloadClickListener(
    private val fragment: LoanDocumentDownloadFragment
) : View.OnClickListener {
    override fun onClick(it: View?) {
        fragment.loanDocumentViewModel.downloadPdf(
            fragment.refId,
            fragment.loanDocumentViewModel.errorMessage.value ?: "",
            fragment.loanDocumentViewModel.statusMessage.value ?: "",
            fragment.statusCode,
            fragment.loanDocumentViewModel.completed.value ?: false
        )
    }
}
