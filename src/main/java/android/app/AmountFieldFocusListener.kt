package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toText

class AmountFieldFocusListener(
    val viewBinding: AmountFormBinding
): View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus && viewBinding.holder.amountInput().toText().isNotEmpty()) {
            val rawAmount = viewBinding.holder.amountInput().toText().toDouble()
            val formatted = MoneyFormatUtil.formatAmount(rawAmount)
            viewBinding.holder.amountInput().setText(formatted)
        }
    }
}
