package android.app

import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel
import java.io.File

class LoanDocumentDownloadObserver(private val viewModel: LoanDocumentViewModel) : AbstractStateHolder() {
    /**
     * Processing is emitted before any file arrives, so the UI sees loading first.
     */
    override fun onStart() {
        viewModel.documentFile.apply {
            onNext(Resource.Processing())
        }
    }

    override fun onNext(t: File) {
        viewModel.documentFile.onNext(Resource.Success(t))
    }

    override fun onError(e: Throwable) {
        viewModel.documentFile.emitErrorProcessor(e)
    }

    /**
     * Completion emits nothing further to documentFile.
     */
    override fun onComplete() {
    }

}
