package android.app

import android.text.Editable
import android.text.TextWatcher
import com.valdenia.dsl.presentation.edituserinfo.EditContactInfoFragment

/** Checks the contact form again after each change of the telephone input. */
class TelNoTextWatcher(private val fragment: EditContactInfoFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = fragment.validateInputs()
}
