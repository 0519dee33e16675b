/*
 * Only afterTextChanged acts, once per edit after the text is final, so Save reflects the field's
 * new contents.
 */
package android.app

import android.text.Editable
import android.text.TextWatcher
import com.valdenia.dsl.presentation.edituserinfo.EditWorkInfoFragment

/** The other-occupation field: each edit checks Save again. */
class OtherTextWatcher(private val fragment: EditWorkInfoFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    /**
     * Also runs on setText from code, so filling the field programmatically re-checks Save.
     */
    override fun afterTextChanged(s: Editable?) = fragment.updateSaveButtonState()
}
