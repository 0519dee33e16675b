/*
 * Reformats the gpa amount field when it loses focus, parsing its text as a Double and writing
 * back AmountFormatter's result.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toText

class AmountFieldFocusListener(
    val viewBinding: OverBinding
): View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus && viewBinding.gpa.editText.toText().isNotEmpty()) {
            val rawAmount = viewBinding.gpa.editText.toText().toDoubleOrNull() ?: return
            val formatted = AmountFormatter.formatAmount(rawAmount)
            viewBinding.gpa.editText.setText(formatted)
        }
    }
}
