/*
 * When the watched view loses focus, the surname field's text is replaced by its trimmed copy;
 * gaining focus changes nothing.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toText

class TrimOnFocusListener(
    private val binding: LoanContractGuarantorFormBinding,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if(!hasFocus){
            binding.etSurName.editText.setText(binding.etSurName.editText.toText().trim())
        }
    }
}
