package android.app

import com.valdenia.dsl.presentation.loansubmitdetail.viewmodel.LoanAppDetailViewModel

class LoanDetailObserver(
    val viewModel: LoanAppDetailViewModel
) : BaseObserver<LoanAppCancelRequest>() {

    /**
     * Runs on start, before any result arrives.
     */
    override fun onStart() {
        ViewTextHelper.emitSuccessProcessor(null, 1, viewModel.cancelResult)
    }

    override fun onNext(result: LoanAppCancelRequest) {
        // The cancel result is wrapped as a Success for observers of cancelResult.
        viewModel.cancelResult.k(Resource.Success(result))
    }

    override fun onError(e: Throwable) {
        ViewTextHelper.emitErrorProcessor(e, viewModel.cancelResult)
    }
}
