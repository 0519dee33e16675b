/*
 * Removes the field's error message on any edit.
 */
package android.app

import android.text.Editable
import android.text.TextWatcher
import com.valdenia.dsl.core.platform.widget.DslEditText

/** Clears [field]'s error as soon as its text changes. */
class DslEditTextWatcher(private val field: DslEditText) : TextWatcher {
    /**
     * Runs after every change, programmatic setText included, so setting text also clears a shown
     * error.
     */
    override fun afterTextChanged(s: Editable?) = field.showError(null)
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
