/*
 * Feeds one submission's lifecycle into the view model's submitResult, marking its start, storing
 * the result wrapped in Resource.Success, or passing the error on.
 */
package android.app

import com.valdenia.dsl.presentation.reportstatus.viewmodel.ReportStatusConfirmViewModel

class ReportStatusConfirmObserver(private val reportStatusViewModel: ReportStatusConfirmViewModel) :
    BaseObserver<h63>() {
    override fun onStart() {
        reportStatusViewModel.submitResult.emitSuccessProcessor()
    }

    override fun onSuccess(suspensionInfo: h63) {
        reportStatusViewModel.submitResult.value = Resource.Success(suspensionInfo)
    }

    override fun onError(error: Throwable) {
        reportStatusViewModel.submitResult.emitErrorProcessor(error)
    }


}
