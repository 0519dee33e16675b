/*
 * On a receipt click, runs the fragment view model's payment receipt use case for that id, with a
 * PaymentReceiptObserver reporting back to the same view model.
 */
package android.app

import com.valdenia.dsl.presentation.paymenthistory.TransactionHistoryFragment
import com.valdenia.dsl.presentation.paymenthistory.viewmodel.TransactionHistoryViewModel

class TransactionReceiptClickHandler(
    val fragment: TransactionHistoryFragment
) : (String) -> Unit {
    override fun invoke(id: String) {
        val viewModel: TransactionHistoryViewModel = fragment.viewModel
        viewModel.getPaymentReceiptUseCase.execute(PaymentReceiptParam(id), PaymentReceiptObserver(viewModel))
    }
}
