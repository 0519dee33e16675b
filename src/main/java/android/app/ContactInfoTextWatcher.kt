package android.app

import android.text.Editable
import android.text.TextWatcher

import com.valdenia.dsl.presentation.edituserinfo.EditContactInfoFragment

class ContactInfoTextWatcher(
    private val fragment: EditContactInfoFragment,
    private val inputHolder: ContactInfoBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // The first edit clears and unlocks the dependent input
        if (!fragment.initialized) {
            // The flag is set first, so the reset below happens only while it was still false.
            fragment.initialized = true
            inputHolder.linkedInput.inputView().setText("")
            inputHolder.linkedInput.setEnabled(true)
        }

        // Validation runs on every change, including the first one.
        fragment.validateInputs()
    }
}
