/*
 * Routes the outcome of a DocumentTopicResult request into viewModel.createResult: onStart hands
 * it to emitSuccessProcessor, success stores Resource.Success, and errors pass to
 * emitErrorProcessor.
 */
package android.app

import com.valdenia.dsl.presentation.adjustment.viewmodel.AdjustmentViewModel

class AdjustmentObserver(val viewModel: AdjustmentViewModel) :
    BaseObserver<DocumentTopicResult>() {

    override fun onStart() {
        emitSuccessProcessor<DocumentTopicResult>(viewModel.createResult)
    }

    override fun onSuccess(result: DocumentTopicResult) {
        viewModel.createResult.value = Resource.Success(result)
    }

    override fun onError(error: Throwable) {
        emitErrorProcessor<DocumentTopicResult>(error, viewModel.createResult)
    }
}
