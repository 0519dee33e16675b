/*
 * When the family member name field loses focus, trims its text, writes the result back and stores
 * it in the FamilyMember state. Empty input sets nameError, clears the name and shows the
 * required-info message; any other input clears the flag.
 */
package android.app

import android.app.PostponeFamilyAdapter.FormViewHolder
import android.view.View

import th.or.studentloan.app.R

class LastNameFocusListener(
        private val holder: FormViewHolder,
        private val state: FamilyMember,
        private val adapter: PostponeFamilyAdapter
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, focus: Boolean) {
        val input = holder.binding.etName

        if (!focus) {
            val text = input.editText.text.toString().trim()
            // Writing the trimmed text back keeps the field equal to the stored name, e.g. " ab "
            // becomes "ab" in both.
            input.editText.setText(text)
            if (text.isNotEmpty()) {
                state.nameError = false
                state.name = text
                input.showError("")
            } else {
                state.nameError = true
                state.name = ""
                input.showError(adapter.context.getString(R.string.loan_submit_error_info))
            }

        }
    }
}
