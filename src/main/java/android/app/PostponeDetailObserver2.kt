/*
 * Writes the lifecycle of a completable delete into PostponeDetailViewModel.deleteState: Loading
 * when subscribed, then Success or Error.
 */
package android.app

import com.valdenia.dsl.presentation.requestpostpone.viewmodel.PostponeDetailViewModel

class PostponeDetailObserver2(
    val viewModel: PostponeDetailViewModel
) : CompletableCallback() {

    override fun onComplete() {
        // Success carries Unit because a completion has no payload.
        viewModel.deleteState.value = Resource.Success(Unit)
    }

    override fun onError(error: Throwable) {
        viewModel.deleteState.value = Resource.Error(error)
    }

    override fun onSubscribed() {
        viewModel.deleteState.value = Resource.Loading()
    }
}
