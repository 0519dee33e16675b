/*
 * Observer feeding count task list results into the view model's countTaskListState, so start,
 * success and error each update that one state.
 */
package android.app

import com.valdenia.dsl.presentation.internal.internaltrackdebt.viewmodel.InternalTrackDebtViewModel

class TrackDebtSubscriber(val viewModel: InternalTrackDebtViewModel): BaseObserver<List<vx2>>() {
    override fun onStart() { emitSuccessProcessor(viewModel.countTaskListState) }

    override fun onNext(response: List<vx2>) {
        // Success wraps the list in Resource.Success directly rather than going through a
        // processor.
        viewModel.countTaskListState.value = Resource.Success(response)
    }

    override fun onError(error: Throwable) {
        emitErrorProcessor(error, viewModel.countTaskListState)
    }
}
