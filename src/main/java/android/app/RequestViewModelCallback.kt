package android.app

import com.valdenia.dsl.presentation.request.viewmodel.RequestViewModel

class RequestViewModelCallback(
    val viewModel: RequestViewModel
) : BaseObserver<CreateReportPersonalStatusInfo>() {

    /**
     * Each stream event reaches the view model as Loading, Success or Error.
     */
    override fun onStart() {
        viewModel._reportPersonalStatus.emit(Resource.Loading())
    }

    override fun onNext(t: CreateReportPersonalStatusInfo) {
        viewModel._reportPersonalStatus.emit(Resource.Success(t))

    }

    override fun onError(e: Throwable) {
        viewModel._reportPersonalStatus.emit(Resource.Error(e))
    }
}
