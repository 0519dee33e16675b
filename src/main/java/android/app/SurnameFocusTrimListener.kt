/*
 * When the surname field loses focus, its text is replaced with a trimmed copy, dropping leading
 * and trailing whitespace. Gaining focus does nothing.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toText

internal class SurnameFocusTrimListener(
    private val binding: EditUserInfoBinding
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            with(this.binding) {
                val editText = this.etSurname
                val textString = editText.toText().trim()
                editText.setText(textString)
            }
        }
    }
}
