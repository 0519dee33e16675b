/*
 * Writes the stages of a loan application submission into viewModel.submitResult: Loading on
 * start, Success with each response from onNext, and Error with the thrown error.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitdetail.viewmodel.LoanAppDetailViewModel

class LoanAppDetailCallback(private val viewModel: LoanAppDetailViewModel) :
    BaseObserver<SubmitLoanAppInfo>() {
    override fun onStart() {
        viewModel.submitResult.value = Resource.Loading()
    }

    override fun onNext(response: SubmitLoanAppInfo) {
        viewModel.submitResult.value = Resource.Success(response)
    }

    override fun onError(error: Throwable) {
        viewModel.submitResult.value = Resource.Error(error)
    }
}
