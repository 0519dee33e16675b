package android.app

import com.valdenia.dsl.presentation.adjustmenthistory.viewmodel.AdjustmentHistoryViewModel

/** The history's load into the view model's history: loading first, then the history or the error. */
class nj3(private val viewModel: AdjustmentHistoryViewModel) : BaseObserver<AdjustmentHistory>() {
    override fun onStart() {
        viewModel.history.k(Resource.Loading())
    }

    override fun onNext(response: AdjustmentHistory) {
        viewModel.history.k(Resource.Success(response))
    }

    override fun onError(e: Throwable) {
        viewModel.history.k(Resource.Error(e))
    }
}
