/*
 * Drives the loan document download screen from a Resource state passed to a. Loading shows the
 * spinner. Success asks the fragment's view model to request the document with the fragment's
 * refId and statusCode, then hides the spinner. Error hides it and shows an alert whose confirm
 * runs LoanDocumentRetryLambda.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandocument.LoanDocumentDownloadFragment

class LoanDocumentDownloadStateObserver(
    val fragment: LoanDocumentDownloadFragment
) : xg<Any> {

    override fun a(resultResponse: Any) {
        when (val resultResponse = resultResponse as Resource<*>) {
            is Resource.Loading<*> -> {
                fragment.binding.loading.toVisible()
            }

            is Resource.Success<*> -> {
                // The Success data is not read; the state only triggers this follow-up request.
                fragment.loanDocumentViewModel.requestDocument(
                    refId = fragment.refId,
                    appStatusCode = fragment.statusCode
                )
                // Remove loading
                fragment.binding.loading.toGone()
            }

            is Resource.Error -> {
                fragment.binding.loading.toGone()
                val error = resultResponse.throwable.toError()
                fragment.showAlert(
                    code = error.resultCode,
                    message = error.desc,
                    onConfirm = LoanDocumentRetryLambda(fragment)
                )
            }
            else -> Unit
        }
    }
}
