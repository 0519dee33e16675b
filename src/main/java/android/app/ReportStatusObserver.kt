/*
 * Routes an AddStudentEducationResponse call into the view model's addStatusResult. The start
 * callback emits loading, success posts a Resource.Success wrapping the response, and failure
 * hands the throwable to the error processor.
 */
package android.app

import com.valdenia.dsl.presentation.reportstatus.viewmodel.ReportStatusViewModel

class ReportStatusObserver(
    private val viewModel: ReportStatusViewModel,
) : BaseObserver<AddStudentEducationResponse>() {
    override fun onStart() {
        viewModel.addStatusResult.emitLoading()
    }

    override fun onSuccess(response: AddStudentEducationResponse) {
        viewModel.addStatusResult.postValue(Resource.Success(response))
    }

    override fun onError(error: Throwable) {
        viewModel.addStatusResult.emitErrorProcessor(error)
    }

}
