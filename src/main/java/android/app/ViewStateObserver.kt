/*
 * Reacts to the loading state of a counter payment for CounterServiceBottomSheet. It toggles the
 * loading layout, shows the amount and payment instructions on success, and raises an alert on
 * error.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible

class ViewStateObserver(
    val fragment: CounterServiceBottomSheet
) : xg<Resource<CounterPayment>> {
    override fun a(resource: Resource<CounterPayment>) {
        val fragment = this.fragment
        if (resource is Resource.Loading) {
            fragment.binding.layoutLoading.toVisible()
        } else if (resource is Resource.Success) {
            // The amount comes from the fragment's own field, not from the loaded CounterPayment.
            fragment.binding.tvPaymentAmount.text = AmountFormatter.formatAmount(fragment.amount)
            // A new adapter is built for each success, so a repeated result replaces the previous
            // instruction list.
            val adapter = PaymentInstructionAdapter()
            adapter.setItems(resource.data.paymentInstruction)
            fragment.binding.rvInstruction.adapter = adapter
            // The loading layout is hidden only after the list is bound.
            fragment.binding.layoutLoading.toGone()
        } else if (resource is Resource.Error) {
            fragment.binding.layoutLoading.toGone()
            val error = resource.throwable.toError()
            // The string the alert returns is passed to a RegistrationStepTextAction bound to this
            // fragment.
            fragment.showAlert(error.resultCode, error.desc) { RegistrationStepTextAction(fragment)(it) }
        }
    }
}
