/*
 * Reports the disbursement status request through the view model's statusResult: start posts a
 * loading state, errors go through SharedHelpers.postError, and each result goes to statusResult.k
 * as Resource.Success.
 */
package android.app

import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementStatusViewModel

class SignDisbursementStatusObserver(
    val viewModel: SignDisbursementStatusViewModel
) : BaseObserver<zy2>() {
    override fun onStart() {
        SharedHelpers.postLoading(null, 1, viewModel.statusResult)
    }

    override fun onError(e: Throwable) {
        SharedHelpers.postError(e, viewModel.statusResult)
    }

    override fun onNext(t: zy2) {
        viewModel.statusResult.k(Resource.Success(t))
    }
}
