package android.app

import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment

/** Shows the upload screen's loading indicator, posted to the main thread while a picked file is prepared. */
class LoadingRunnable(private val fragment: LoanDocumentUploadFragment) : Runnable {
    override fun run() {
        fragment.showLoading()
    }
}
