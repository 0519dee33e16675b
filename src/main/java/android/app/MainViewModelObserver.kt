package android.app

import com.valdenia.dsl.presentation.common.viewmodel.MainViewModel

/**
 * Maps the logout call onto logoutResult: Loading on subscribe, Success(true) on completion, and
 * errors through emitErrorProcessor.
 */
class MainViewModelObserver(private val viewModel: MainViewModel) : CompletableCallback() {

    override fun onSubscribed() {
        viewModel.logoutResult.value = Resource.Loading()
    }

    override fun onComplete() {
        viewModel.logoutResult.value = Resource.Success(true)
    }

    override fun onError(e: Throwable) {
        viewModel.logoutResult.emitErrorProcessor(e)
    }
}
