/*
 * Renders cancel-payment data into a CancelChannelBottomSheet. A loading layout shows while the
 * call is pending. Success fills in the amount and a new instruction list. An error shows an
 * alert, and closing it finishes the host activity.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible

class LoanStatusObserver(val fragment: CancelChannelBottomSheet): StateObserver<Resource<CancelPayment>?> {
    override fun onStateChanged(state: Resource<CancelPayment>?) {
        // A null state falls through to the else branch and changes nothing.
        when (state) {
            is Resource.Loading -> {
                fragment.binding.layoutLoading.toVisible()
            }

            is Resource.Success -> {
                // The !! asserts that data is present, so a Success with null data throws
                // NullPointerException.
                fragment.binding.tvAmount.text =
                    AmountFormatter.formatAmount(state.data!!.paymentAmount)

                // Each success attaches a new adapter, which replaces any earlier instruction
                // list.
                val adapter = PaymentInstructionAdapter()
                fragment.binding.rvInstruction.adapter = adapter
                adapter.submitItems(state.data.paymentInstructions)
                // The loading layout is hidden only after the list has been filled.
                fragment.binding.layoutLoading.toGone()
            }

            is Resource.Error -> {
                fragment.binding.layoutLoading.toGone()
                val error = state.throwable.toError()
                fragment.showAlert(error.resultCode, error.desc) {
                    // The alert's callback ends the whole activity, not just the bottom sheet.
                    fragment.requireActivity().finish()
                }
            }

            else -> {}
        }
    }
}
