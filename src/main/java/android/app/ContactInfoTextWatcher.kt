/*
 * Revalidates the edit-contact form after every change to a watched field. The isEdited flag lives
 * on the fragment, so once it is set, later edits leave whatever was typed into confirm-email
 * untouched.
 */
package android.app

import android.text.Editable
import android.text.TextWatcher

import com.valdenia.dsl.presentation.edituserinfo.EditContactInfoFragment

class ContactInfoTextWatcher(
    private val fragment: EditContactInfoFragment,
    private val inputHolder: FragmentEditContactInfoBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // The first edit clears and unlocks the dependent input
        if (!fragment.isEdited) {
            fragment.isEdited = true
            inputHolder.edtConfirmEmail.editText.setText("")
            inputHolder.edtConfirmEmail.setEnabled(true)
        }

        // Runs after the reset so that validation sees the emptied confirm-email field.
        fragment.validateInputs()
    }
}
