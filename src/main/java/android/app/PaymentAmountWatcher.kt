/*
 * Checks a custom payment amount on each edit, showing an error when it exceeds the limit and
 * enabling the pay button only for a valid amount.
 */
package android.app

import android.text.Editable
import android.text.TextWatcher
import com.valdenia.dsl.core.extension.toEnableOrDisable
import com.valdenia.dsl.presentation.payment.PaymentFormFragment
import th.or.studentloan.app.R

class PaymentAmountWatcher(val fragment: PaymentFormFragment, val binding: CustomCardBinding): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {  }
    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        val loanData = fragment.loanData
        // The limit is the first promotion's total amount when promotions exist, otherwise the
        // debt balance; a missing value gives 0.0, so every positive amount fails.
        val maxAmount = if (!loanData?.promotions.isNullOrEmpty()) {
            val totalAmount = fragment.loanData?.promotions?.first()?.totalAmount
            if (totalAmount != null) { totalAmount.parseAmount() } else 0.0
        } else {
            val debtBalance = fragment.loanData?.debtBalance
            if (debtBalance != null) { debtBalance.parseAmount() } else 0.0
        }
        val amount = text.parseAmount()
        if (amount > maxAmount) {
            binding.inputCustomAmount.showError(fragment.getString(R.string.payment_custom_amount_error))
        } else binding.inputCustomAmount.showError("")
        // Blank text is rejected whatever parseAmount yields; with a limit of 500.0, an entry of
        // 500 enables the button, while 0 or 500.01 disables it.
        val isValid = !text.isBlank() && amount > 0.0 && amount <= maxAmount
        binding.buttonPayCustom.toEnableOrDisable(isValid)
    }
}
