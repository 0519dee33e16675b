package android.app

import com.valdenia.dsl.presentation.reportstatus.viewmodel.ReportStatusViewModel

/**
 * Observer for the report status check of [ReportStatusViewModel].
 *
 * This callback:
 * - Emits a loading state to the ViewModel's [educationStatusResult] on start
 * - Forwards successful [CheckResponse] results to the ViewModel
 * - Forwards errors via the shared error handler
 *
 * @property viewModel The ReportStatusViewModel that exposes [educationStatusResult].
 */
class ReportStatusCallback(
    private val viewModel: ReportStatusViewModel,
) : ApiObserver<CheckResponse>() {
    /**
     * Runs before any response arrives, so observers see loading before success or error.
     */
    override fun onStart() {
        viewModel.educationStatusResult.emitLoadingProcessor()
    }

    override fun onSuccess(response: CheckResponse) {
        // Success is wrapped here directly, while loading and error go through the shared emit
        // helpers.
        viewModel.educationStatusResult.postValue(Resource.Success(response))
    }

    override fun onError(error: Throwable) {
        viewModel.educationStatusResult.emitErrorProcessor(error)
    }
}
