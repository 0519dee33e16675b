/*
 * When the last-name field loses focus, trims its text, writes it back to the field and the form
 * state, and flags an error when nothing remains.
 */
package android.app

import android.app.PostponeFamilyAdapter.FormViewHolder
import android.view.View

import th.or.studentloan.app.R

class LoanFieldFocusListener(private val holder : FormViewHolder,
                             private val state : FamilyForm,
                             private val owner : PostponeFamilyAdapter
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus : Boolean) {
        if(!hasFocus) {
            val str = holder.binding.etLastName.editText.text.toString().trim()
            holder.binding.etLastName.editText.setText(str)
            state.lastName = str
            // Text of only spaces trims to empty, so it counts as missing: lastNameError is set
            // and the error message shown.
            val left = str.isNotEmpty()
            state.lastNameError = !left
            if (left) holder.binding.etLastName.showError("")
            else holder.binding.etLastName.showError(owner.context.getString(R.string.loan_submit_error_info))
        }
    }
}
