package android.app

import com.valdenia.dsl.presentation.reportstatus.viewmodel.ReportStatusViewModel

/**
 * Observer for the report status check of [ReportStatusViewModel].
 *
 * This callback:
 * - Emits a loading state to the ViewModel's [educationStatusResult] on start
 * - Forwards the status read ([ReportStatusInfo]) to the ViewModel
 * - Forwards errors via the shared error handler
 *
 * @property viewModel The ReportStatusViewModel that exposes [educationStatusResult].
 */
class ReportStatusCallback(
    private val viewModel: ReportStatusViewModel,
) : BaseObserver<ReportStatusInfo>() {
    /**
     * Runs before any response arrives, so observers see loading before success or error.
     */
    override fun onStart() {
        viewModel.educationStatusResult.emitLoading()
    }

    override fun onSuccess(response: ReportStatusInfo) {
        // Success is wrapped here directly, while loading and error go through the shared emit
        // helpers.
        viewModel.educationStatusResult.postValue(Resource.Success(response))
    }

    override fun onError(error: Throwable) {
        viewModel.educationStatusResult.emitErrorProcessor(error)
    }
}
