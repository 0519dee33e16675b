package android.app

import com.valdenia.dsl.presentation.requestsuspension.viewmodel.SuspensionDetailViewModel

/** Posts the cancelling of a suspension request (loading, done or the error) into deleteState. */
class DeleteSuspensionObserver(val viewModel: SuspensionDetailViewModel) : CompletableCallback() {
    override fun onStart() {
        viewModel.deleteState.value = Resource.Loading()
    }

    override fun onComplete() {
        viewModel.deleteState.value = Resource.Success(true)
    }

    override fun onError(error: Throwable) {
        viewModel.deleteState.value = Resource.Error(error)
    }
}
