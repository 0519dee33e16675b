package android.app

import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementStatusViewModel

/**
 * Forwards status results into statusResult: loading at start, the error on failure, and each
 * status as Success.
 */
class SignDisbursementStatusObserver(
    val viewModel: SignDisbursementStatusViewModel
) : ResultObserver<CheckDisbursePersonStatus>() {
    override fun onStart() {
        SharedHelpers.postLoadingState(null, 1, viewModel.statusResult)
    }

    override fun onError(e: Throwable) {
        SharedHelpers.postErrorState(e, viewModel.statusResult)
    }

    override fun onNext(t: CheckDisbursePersonStatus) {
        viewModel.statusResult.update(Resource.Success(t))
    }
}
