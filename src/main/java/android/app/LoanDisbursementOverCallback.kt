/*
 * Drives the view model's disbursementResult from observer callbacks. Start passes null and 1 with
 * that holder to emitSuccessProcessor. Success stores the response as Resource.Success, and errors
 * go to emitErrorProcessor.
 */
package android.app

import android.app.CommonUseCase.emitSuccessProcessor
import com.valdenia.dsl.presentation.loandisbursementover.viewmodel.LoanDisbursementOverViewModel

class LoanDisbursementOverCallback(val viewModel: LoanDisbursementOverViewModel) : BaseObserver<ApplicantInfo>() {
    override fun onStart() {
        emitSuccessProcessor(null, 1, viewModel.disbursementResult)
    }

    override fun onSuccess(response: ApplicantInfo) {
        viewModel.disbursementResult.value = Resource.Success(response)
    }

    override fun onError(error: Throwable) {
        emitErrorProcessor(error, viewModel.disbursementResult)
    }
}
