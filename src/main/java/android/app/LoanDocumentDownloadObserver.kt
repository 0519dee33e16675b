/*
 * Passes a file download's lifecycle to the view model's document file holder: a Loading resource
 * on start, a Success holding the file on next, and any failure through emitErrorProcessor.
 */
package android.app

import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel
import java.io.File

class LoanDocumentDownloadObserver(private val viewModel: LoanDocumentViewModel) : BaseObserver<File>() {
    override fun onStart() {
        viewModel.getDocumentFile().apply {
            k(Resource.Loading())
        }
    }

    override fun onNext(t: File) {
        viewModel.getDocumentFile().k(Resource.Success(t))
    }

    override fun onError(e: Throwable) {
        viewModel.getDocumentFile().emitErrorProcessor(e)
    }

    fun onComplete() {
    }

}
