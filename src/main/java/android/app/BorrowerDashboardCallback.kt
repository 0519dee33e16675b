/*
 * Feeds a check-wait-and-permission request into the view model's tdrRegisterLiveData. The data
 * from onNext is wrapped in Resource.Success, and a throwable from onError goes through
 * emitErrorSubject.
 */
package android.app

import com.valdenia.dsl.presentation.dashboard.viewmodel.BorrowerDashboardViewModel

class BorrowerDashboardCallback(private val viewModel: BorrowerDashboardViewModel) : BaseObserver<CheckWaitAndPermission>() {
    override fun onStart() {
        emitSuccessSubject(viewModel.tdrRegisterLiveData)
    }

    override fun onNext(data: CheckWaitAndPermission) {
        viewModel.tdrRegisterLiveData.value = Resource.Success(data)
    }

    override fun onError(error: Throwable) {
        emitErrorSubject(error, viewModel.tdrRegisterLiveData)
    }
}
