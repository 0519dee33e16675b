package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible

/** Shows the counter-service answer in its sheet: amount, steps and the pay-in slip to open, or the server's code and message. */
class CounterResultObserver(private val sheet: CounterServiceBottomSheet) : Observer<Resource<CounterPayment>> {
    override fun onChanged(value: Resource<CounterPayment>) {
        val binding = sheet.binding
        when (value) {
            is Resource.Loading -> binding.layoutLoading.toVisible()
            is Resource.Success -> {
                binding.layoutLoading.toGone()
                binding.tvPaymentAmount.text = AmountFormatter.formatAmount(value.data.payAmount)
                LoanContractStateObserver.showInstructions(binding.rvInstruction, value.data.paymentInstruction)
                binding.btnOpenPayInSlipFile.toVisible()
            }
            is Resource.Error -> {
                binding.layoutLoading.toGone()
                val error = value.throwable.toError()
                sheet.showAlert(error.resultCode, error.description.orEmpty()) { sheet.dismiss() }
            }
        }
    }
}
