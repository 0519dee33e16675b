/*
 * Routes the progress of a Disbursement request into the view model's checkResult. onStart emits
 * through emitSuccessProcessor with a null value. onNext posts the response wrapped in
 * Resource.Success, and onError passes the failure to emitErrorProcessor.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementLandingViewModel

class LoanDisbursementLandingObserver(
    private val viewModel: LoanDisbursementLandingViewModel
) : BaseObserver<Disbursement>() {

    override fun onStart() {
        CommonUseCase.emitSuccessProcessor(null, 1, viewModel.checkResult)
    }

    override fun onNext(response: Disbursement) {
        viewModel.checkResult.k(Resource.Success(response))
    }

    override fun onError(error: Throwable) {
        CommonUseCase.emitErrorProcessor(error, viewModel.checkResult)
    }
}
