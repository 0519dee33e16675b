/*
 * Feeds a counter payment call's lifecycle into the view model's counterResult. A helper emission
 * goes out on start, Resource.Success with the payment on success, and an error emission with the
 * throwable on failure.
 */
package android.app

import com.valdenia.dsl.presentation.payment.viewmodel.PaymentChannelViewModel

class PaymentCounterObserver(private val viewModel: PaymentChannelViewModel) : BaseObserver<CounterPayment>() {
    override fun onStart() {
        OutlineHelpers.emitSuccessSubject(null, 1, viewModel.counterResult)
    }

    override fun onSuccess(counterPayment: CounterPayment) {
        viewModel.counterResult.k(Resource.Success(counterPayment))
    }

    override fun onError(error: Throwable) {
        OutlineHelpers.emitErrorSubject(error, viewModel.counterResult)
    }

}
