package android.app

import com.valdenia.dsl.presentation.internal.internaltrackdebt.viewmodel.InternalTrackDebtViewModel

/** Puts the task-count request's start, answer or error into the view model's countTaskListState. */
class SearchCountCallback(private val viewModel: InternalTrackDebtViewModel) : BaseObserver<List<vx2>>() {
    override fun onStart() {
        viewModel.countTaskListState.value = Resource.Loading()
    }

    override fun onNext(response: List<vx2>) {
        viewModel.countTaskListState.value = Resource.Success(response)
    }

    override fun onError(error: Throwable) {
        viewModel.countTaskListState.value = Resource.Error(error)
    }
}
