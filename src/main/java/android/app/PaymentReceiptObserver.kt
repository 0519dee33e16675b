package android.app

import com.valdenia.dsl.presentation.paymenthistory.viewmodel.TransactionHistoryViewModel

/** Posts a receipt request's states (loading, the receipt or the error) to the history screen's historyState. */
class PaymentReceiptObserver(private val viewModel: TransactionHistoryViewModel) : BaseObserver<GetPaymentReceipt>() {
    override fun onStart() = viewModel.historyState.emitSuccessProcessor()

    override fun onNext(response: GetPaymentReceipt) {
        viewModel.historyState.value = Resource.Success(response)
    }

    override fun onError(error: Throwable) = viewModel.historyState.emitErrorProcessor(error)
}
