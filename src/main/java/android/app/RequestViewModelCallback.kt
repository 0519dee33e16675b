/*
 * Reports each stage of a personal status report request to the view model's reportPersonalStatus,
 * which receives a Resource through k. Start sends loading, each value sends success and a failure
 * sends an error.
 */
package android.app

import com.valdenia.dsl.presentation.request.viewmodel.RequestViewModel

class RequestViewModelCallback(
    val viewModel: RequestViewModel
) : BaseObserver<CreateReportPersonalStatusInfo>() {

    override fun onStart() {
        viewModel.reportPersonalStatus.k(Resource.Loading())
    }

    /**
     * Every value received is sent as its own success.
     */
    override fun onNext(t: CreateReportPersonalStatusInfo) {
        viewModel.reportPersonalStatus.k(Resource.Success(t))

    }

    /**
     * The raw throwable is passed on unconverted.
     */
    override fun onError(e: Throwable) {
        viewModel.reportPersonalStatus.k(Resource.Error(e))
    }
}
