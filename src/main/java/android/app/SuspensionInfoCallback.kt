package android.app

import com.valdenia.dsl.presentation.requestsuspension.viewmodel.SuspensionDetailViewModel

/** Posts the suspension request's loading, detail or error into the view model's suspensionInfoState. */
class SuspensionInfoCallback(private val viewModel: SuspensionDetailViewModel) : ev2<SuspensionInfo>() {
    override fun a() {
        viewModel.suspensionInfoState.value = Resource.Loading()
    }

    override fun g(response: SuspensionInfo) {
        viewModel.suspensionInfoState.value = Resource.Success(response)
    }

    override fun onError(e: Throwable) {
        viewModel.suspensionInfoState.value = Resource.Error(e)
    }
}
