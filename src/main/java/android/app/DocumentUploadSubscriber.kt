package android.app

import com.valdenia.dsl.presentation.requestdocument.viewmodel.DocumentViewModel
import java.io.File

class DocumentUploadSubscriber(val viewModel: DocumentViewModel): AbstractStateHolder<File>() {
    /**
     * Emits through emitSuccessProcessor on fileResult with null and 1.
     */
    override fun a() {
        SharedHelpers.emitSuccessProcessor(null, 1, viewModel.fileResult)
    }

    /**
     * Every file received is published to fileResult as Success.
     */
    override fun onNext(t: File) {
        viewModel.fileResult.i(Resource.Success(t))
    }

    override fun onError(error: Throwable) {
        SharedHelpers.emitErrorProcessor(error, viewModel.fileResult)
    }

    override fun onComplete() = Unit

}
