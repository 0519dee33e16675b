/*
 * Drives the loan document upload screen from the result of a loan application lookup. Loading
 * shows the spinner. Success starts a document request for that application through the document
 * view model. An error hides the spinner and shows an alert. The success branch does not dismiss
 * the spinner, so it stays up while the document request follows on.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment

class LoanDocumentUploadObserver2(
    val fragment: LoanDocumentUploadFragment
) : androidx.lifecycle.Observer<Resource<LoanAppInfo>> {

    override fun onChanged(new: Resource<LoanAppInfo>) {
        when (new) {
            is Resource.Loading -> {
                fragment.showLoading()
            }
            is Resource.Success -> {
                // Success must carry non-null LoanAppInfo data, or this cast throws.
                val studyPlan = new.data as LoanAppInfo

                // Falls back to the default attachment status when the application's is not known
                fragment.loanDocumentViewModel.requestDocument(
                    refId = studyPlan.loanAppId,
                    appStatusCode = fragment.loanAppViewModel.getReferenceNo() ?: "LN_ATCH_DOC",
                )
            }
            is Resource.Error -> {
                // The spinner is hidden before the alert is shown.
                fragment.dismissLoading()

                val error = new.throwable.toError()

                // An error without a description is shown with an empty message, and confirming
                // the alert goes to the handler passed as onConfirm.
                fragment.showAlert(
                    code = error.resultCode,
                    message = error.description ?: "",
                    onConfirm = IgnoreStringAction11
                )
            }
        }
    }
}
