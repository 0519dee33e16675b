/*
 * Checks the typed adjustment amount on every edit and then sets three views to match: the next
 * button, the minimum-amount error text and the amount box's border. Nothing is stored between
 * calls, so each edit is checked again from the full current text.
 */
package android.app

import android.text.Editable
import android.text.TextWatcher

import com.valdenia.dsl.core.extension.toEnableOrDisable
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.adjustment.AdjustmentAmountFragment

import th.or.studentloan.app.R

class AdjustmentTextWatcher(
    private val fragment: AdjustmentAmountFragment,
    private val binding: AdjustmentAmountBinding,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * The minimum is read again on every edit, so a change to the adjustment takes effect at the
     * next keystroke.
     */
    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        // When no adjustment is loaded, the minimum falls back to 0.0, so any positive amount
        // passes.
        val minDeductAmount = fragment.viewModel.getAdjustment()?.minDeductAmount ?: 0.0

        // A non-blank positive amount that reaches the minimum is required
        val currentAmount = text.parseAmount()
        // For example, with a minimum of 500.0, an amount parsed as 300.0 fails and 500.0 passes.
        val isValid = !text.isBlank() && currentAmount > 0.0 && currentAmount >= minDeductAmount

        binding.buttonNext.toEnableOrDisable(isValid)
        // The error text and the error stroke change together, so a valid amount must restore
        // both.
        if (isValid) {
            binding.tvErrorMinimum.toGone()
            binding.amountBox.setBackgroundResource(R.drawable.selector_stroke)
        } else {
            binding.tvErrorMinimum.toVisible()
            binding.amountBox.setBackgroundResource(R.drawable.stroke_error)
        }
    }
}
