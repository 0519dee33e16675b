/*
 * Forwards each stage of an ATM payment request into the view model's atmResult. Start and error
 * go through the shared subject helpers, while success wraps the payment in Resource.Success.
 */
package android.app

import com.valdenia.dsl.presentation.payment.viewmodel.PaymentChannelViewModel

class PaymentChannelCallback(
    private val viewModel: PaymentChannelViewModel
) : BaseObserver<AtmPayment>() {

    override fun onStart() {
        CommonHelpers.emitSuccessSubject(null, 1, viewModel.atmResult)
    }

    override fun onSuccess(atmPayment: AtmPayment) {
        viewModel.atmResult.k(Resource.Success(atmPayment))
    }

    override fun onError(error: Throwable) {
        CommonHelpers.emitErrorSubject(error, viewModel.atmResult)
    }
}
