/*
 * Reports a QR payment request's state to PaymentChannelViewModel.qrResult as Resource values:
 * Loading from a(), Success carrying the QrPayment from g(), and Error wrapping the throwable from
 * onError.
 */
package android.app

import com.valdenia.dsl.presentation.payment.viewmodel.PaymentChannelViewModel

class PaymentQrObserver(
    private val viewModel: PaymentChannelViewModel
): ev2<QrPayment>() {
    override fun a() {
        viewModel.qrResult.k(Resource.Loading())
    }
    override fun g(t: QrPayment) {
        viewModel.qrResult.k(Resource.Success(t))
    }
    override fun onError(e: Throwable) {
        viewModel.qrResult.k(Resource.Error(e))
    }
}
