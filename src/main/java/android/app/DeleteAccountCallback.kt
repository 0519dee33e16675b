package android.app

import com.valdenia.dsl.presentation.deleteaccount.viewmodel.DeleteAccountViewModel

class DeleteAccountCallback(
    private val viewModel: DeleteAccountViewModel
): CompletableCallback() {
    override fun onSubscribed() {
        // Set on the main thread, where the use case reports, so each state is one event.
        viewModel.deleteResult.k(Resource.Loading())
    }

    override fun onComplete() {
        // A Completable carries no value, so success is reported as true.
        viewModel.deleteResult.k(Resource.Success(true))
    }

    override fun onError(e: Throwable) {
        viewModel.deleteResult.k(Resource.Error(e))
    }
}
