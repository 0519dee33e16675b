package android.app

import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractAcctViewModel

/** Forwards the request's start, result and error to the view model's result state. */
class LoanContractAcctObserver3(private val viewModel: LoanContractAcctViewModel) :
    BaseObserver<List<PaymentFrequency>>() {
  /**
   * Emits an initial state into the same LiveData before any result arrives.
   */
  override fun onStart() {
    CommonUseCase.emitSuccessProcessor(null, 1, viewModel.paymentFrequencyResult)
  }

  override fun onNext(frequency: List<PaymentFrequency>) {
    // postValue works from any thread, and only the latest pending value reaches observers.
    viewModel.paymentFrequencyResult.postValue(Resource.Success(frequency))
  }

  override fun onError(error: Throwable) {
    // Errors land in the same LiveData, so observers handle all three states in one place.
    emitErrorProcessor(error, viewModel.paymentFrequencyResult)
  }
}
