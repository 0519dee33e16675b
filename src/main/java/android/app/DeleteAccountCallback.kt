package android.app

import com.valdenia.dsl.presentation.deleteaccount.viewmodel.DeleteAccountViewModel

class DeleteAccountCallback(
    private val viewModel: DeleteAccountViewModel
): CompletableCallback() {
    override fun onSubscribed() {
        // Posted from background threads; rapid successive posts collapse to the latest value.
        viewModel.deleteResult.postValue(Resource.Loading())
    }

    override fun onComplete() {
        // A Completable carries no value, so success is reported as true.
        viewModel.deleteResult.postValue(Resource.Success(true))
    }

    override fun onError(e: Throwable) {
        viewModel.deleteResult.postValue(Resource.Error(e))
    }
}
