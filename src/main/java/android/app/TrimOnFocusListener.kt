package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toText

class TrimOnFocusListener(
    private val binding: BindingHolder,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Trims surrounding whitespace only when focus leaves, so text is left untouched while
        // editing.
        if(!hasFocus){
            binding.inputField.editText().setText(binding.inputField.editText().toText().trim())
        }
    }
}
