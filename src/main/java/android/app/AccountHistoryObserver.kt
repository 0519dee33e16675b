/*
 * Passes the lifecycle of a payment-receipt request on to the account history view model's
 * requestTrigger: start and error go to its processor emitters, and each receipt is wrapped in
 * Resource.Success.
 */
package android.app

import com.valdenia.dsl.presentation.accounthistory.viewmodel.AccountHistoryViewModel

class AccountHistoryObserver(
    private val viewModel: AccountHistoryViewModel
) : BaseObserver<GetPaymentReceipt>() {
    override fun onStart() {
        viewModel.requestTrigger.emitSuccessProcessor()
    }

    override fun onError(error: Throwable) {
        viewModel.requestTrigger.emitErrorProcessor(error)
    }

    override fun onNext(getPaymentReceipt: GetPaymentReceipt) {
        viewModel.requestTrigger.update(Resource.Success(getPaymentReceipt))
    }
}
