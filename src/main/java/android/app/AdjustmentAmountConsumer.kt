/*
 * On each amount-formatter event, parses the typed amount, writes it back formatted, hides the
 * keyboard and stores the parsed value as the selected item's new deduct amount.
 */
package android.app

import com.valdenia.dsl.core.extension.hideKeyboard
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.presentation.adjustment.AdjustmentAmountFragment
import io.reactivex.functions.Consumer

class AdjustmentAmountConsumer(
    val binding: AdjustmentAmountBinding,
    val fragment: AdjustmentAmountFragment,
) : Consumer<AmountFormatterEvent> {
    override fun accept(event: AmountFormatterEvent) {
        binding.run {
            val value = etAmount.toText().parseAmount()
            etAmount.setText(value.formatAmount())
            etAmount.hideKeyboard()
            // With no selected item, the value is only shown in the field and never stored.
            fragment.viewModel.getSelectedItem()?.apply {
                newDeductAmount = value
            }
        }
    }
}
