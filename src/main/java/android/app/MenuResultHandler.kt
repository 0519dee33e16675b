package android.app

import com.valdenia.dsl.presentation.internal.internaltrackdebt.viewmodel.InternalTrackDebtViewModel

/** Puts the menu request's start, answer or error into the view model's menuState. */
class MenuResultHandler(private val viewModel: InternalTrackDebtViewModel) : BaseObserver<jx2>() {
    override fun onStart() {
        viewModel.menuState.value = Resource.Loading()
    }

    override fun onNext(response: jx2) {
        viewModel.menuState.value = Resource.Success(response)
    }

    override fun onError(error: Throwable) {
        viewModel.menuState.value = Resource.Error(error)
    }
}
