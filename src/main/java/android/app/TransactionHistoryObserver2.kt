/*
 * Routes each stage of a payment receipt request into the view model's historyState: onStart goes
 * through emitSuccessProcessor, the received GetPaymentReceipt is wrapped in Resource.Success and
 * passed to k, and errors go through emitErrorProcessor.
 */
package android.app

import com.valdenia.dsl.presentation.paymenthistory.viewmodel.TransactionHistoryViewModel

class TransactionHistoryObserver2(
    val viewModel: TransactionHistoryViewModel
) : ResultObserver<GetPaymentReceipt>() {

    override fun onSuccess(getPaymentReceipt: GetPaymentReceipt) {
        viewModel.historyState.k(Resource.Success(getPaymentReceipt))
    }

    override fun onStart() {
        CommonUseCase.emitSuccessProcessor(null, 1, viewModel.historyState)
    }

    override fun onError(error: Throwable) {
        CommonUseCase.emitErrorProcessor(error, viewModel.historyState)
    }
}
