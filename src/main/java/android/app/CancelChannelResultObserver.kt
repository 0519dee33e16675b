package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible

/** Shows the counter refund's state: loading, then the amount and the steps to pay; an error closes the screen. */
class CancelChannelResultObserver(private val fragment: CancelChannelBottomSheet2) : StateObserver<Resource<CancelPayment>?> {
    override fun onStateChanged(state: Resource<CancelPayment>?) {
        val binding = fragment.binding
        when (state) {
            is Resource.Loading -> binding.layoutLoading.toVisible()
            is Resource.Success -> {
                val payment = state.data ?: return
                binding.tvPaymentAmount.text = payment.paymentAmount.formatAmount()
                DisbursementCache.paymentInstructions = payment.paymentInstructions
                val adapter = PaymentInstructionAdapter()
                binding.rvInstruction.adapter = adapter
                adapter.submitItems(payment.paymentInstructions)
                binding.layoutLoading.toGone()
            }
            is Resource.Error -> {
                val error = state.throwable.toError()
                fragment.showAlert(error.resultCode, error.desc) { fragment.requireActivity().finish() }
            }
            else -> {}
        }
    }
}
