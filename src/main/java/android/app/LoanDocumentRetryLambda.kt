/*
 * Acts as a String callback that ignores its message and asks the fragment to handle a retry.
 */
package android.app

import com.valdenia.dsl.presentation.loandocument.LoanDocumentDownloadFragment

class LoanDocumentRetryLambda(private val fragment: LoanDocumentDownloadFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.handleRetry()
    }
}
