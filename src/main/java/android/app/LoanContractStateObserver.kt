/*
 * Reacts to each state of the ATM payment request by changing the sheet's views through the
 * dialog's binding. Loading shows the strip. Success hides it, formats payAmount into tvAmount and
 * fills the instruction list. An error hides it and raises an alert whose callback dismisses the
 * sheet.
 */
package android.app

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible

/** Shows the ATM answer in its sheet: the amount and the steps to pay, or the server's code and message. */
class LoanContractStateObserver(private val dialog: PaymentChannelDialog) : Observer<Resource<AtmPayment>> {
    override fun onChanged(value: Resource<AtmPayment>) {
        val binding = dialog.binding
        when (value) {
            is Resource.Loading -> binding.layoutLoading.toVisible()
            is Resource.Success -> {
                binding.layoutLoading.toGone()
                binding.tvAmount.text = turnDouble2formatText(value.data.payAmount)
                showInstructions(binding.rvInstruction, value.data.paymentInstruction)
            }
            is Resource.Error -> {
                binding.layoutLoading.toGone()
                // The throwable becomes the app's error, whose resultCode and description, empty
                // when null, fill the alert.
                val error = value.throwable.toError()
                dialog.showAlert(error.resultCode, error.description.orEmpty()) { dialog.dismiss() }
            }
        }
    }

    companion object {
        /** Lists the steps in the sheet's list. */
        fun showInstructions(list: androidx.recyclerview.widget.RecyclerView, steps: List<String>) {
            // A new adapter and layout manager are set on every call, so a repeated success
            // replaces the listed steps instead of adding to them.
            val adapter = PaymentInstructionAdapter()
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = adapter
            adapter.setItems(steps)
        }
    }
}
