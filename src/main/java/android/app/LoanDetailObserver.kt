/*
 * Reports a loan application cancel request through the view model's cancelResult. It sends
 * Loading when the subscription starts, Success with each emitted LoanAppCancelRequest, and Error
 * with the failure.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitdetail.viewmodel.LoanAppDetailViewModel

class LoanDetailObserver(
    val viewModel: LoanAppDetailViewModel
) : BaseObserver<LoanAppCancelRequest>() {

    override fun onStart() {
        viewModel.cancelResult.k(Resource.Loading())
    }

    override fun onNext(result: LoanAppCancelRequest) {
        viewModel.cancelResult.k(Resource.Success(result))
    }

    override fun onError(e: Throwable) {
        viewModel.cancelResult.k(Resource.Error(e))
    }
}
