/*
 * Drives the payment-channel bottom sheet from a Resource state: loading shows the loading layout,
 * success fills the amount and instruction list, and error shows an alert that closes the sheet.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible

class UiStateObserver(
    private val owner: CancelChannelBottomSheet2
) : xg<Resource<*>> {
    override fun a(state: Resource<*>) {
        when (state) {
            is Resource.Loading -> owner.binding.layoutLoading.toVisible()
            is Resource.Success -> {
                // Success data is cast to PaymentChannelInfo, and any other type throws
                // ClassCastException.
                val data = state.data as PaymentChannelInfo
                owner.binding.tvPaymentAmount.text = data.paymentAmount.formatAmount()

                // list of payment instructions
                val adapter = PaymentInstructionAdapter()
                owner.binding.rvInstruction.adapter = adapter
                adapter.setItems(data.paymentInstructions)

                // The loading layout is hidden only after the content has been filled.
                owner.binding.layoutLoading.toGone()
            }
            is Resource.Error -> {
                owner.binding.layoutLoading.toGone()
                val ex = state.throwable.toError()
                // The sheet is dismissed from the alert's callback, not right away.
                owner.showAlert(ex.resultCode, ex.desc) {
                    owner.dismiss()
                }
            }
        }
    }
}
