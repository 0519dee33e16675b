/*
 * Routes the outcomes of a request that yields ApplicantInfo into the view model's
 * disbursementResult. A response is stored directly as Resource.Success, an error is passed to
 * emitErrorProcessor, and a() calls emitSuccessProcessor with null and 1, always writing to that
 * same target.
 */
package android.app

import android.app.CommonUseCase.emitSuccessProcessor
import com.valdenia.dsl.presentation.loandisbursementover.viewmodel.LoanDisbursementOverRequestViewModel

class LoanDisbursementOverObserver2(val viewModel: LoanDisbursementOverRequestViewModel) : ev2<ApplicantInfo>() {
    override fun a() {
        emitSuccessProcessor(null, 1, viewModel.disbursementResult)
    }
    override fun g(response: ApplicantInfo) {
        viewModel.disbursementResult.value = Resource.Success(response)
    }
    override fun onError(error: Throwable) {
        emitErrorProcessor(error, viewModel.disbursementResult)
    }
}
