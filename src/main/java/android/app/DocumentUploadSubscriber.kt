/*
 * Feeds a file download into viewModel.fileResult: loading when it starts, Success holding the
 * File for each item, and an error state on failure.
 */
package android.app

import com.valdenia.dsl.presentation.requestdocument.viewmodel.DocumentViewModel
import java.io.File

class DocumentUploadSubscriber(val viewModel: DocumentViewModel): AbstractStateHolder<File>() {
    /**
     * Posts loading on fileResult when the download starts.
     */
    override fun a() {
        UiUtils.notifyLoading(null, 1, viewModel.fileResult)
    }

    override fun onNext(t: File) {
        viewModel.fileResult.postValue(Resource.Success(t))
    }

    override fun onError(error: Throwable) {
        UiUtils.notifyError(error, viewModel.fileResult)
    }

    /**
     * Completion posts nothing, so fileResult keeps the last Success or error.
     */
    override fun onComplete() = Unit

}
