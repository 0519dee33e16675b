/*
 * Checks a family member's citizen ID when its field loses focus. It stores the dashless text and
 * an error flag in the model, and shows or clears the field's error message.
 */
package android.app

import android.view.View

import com.valdenia.dsl.core.extension.isCitizenId

import th.or.studentloan.app.R

class CitizenIdFocusListener(
    private val holder: PostponeFamilyAdapter.FormViewHolder,
    private val model: FamilyMember,
    private val adapter: PostponeFamilyAdapter
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        holder.binding.run {
            if (!hasFocus) {
                val text = etCitizenId.editText.text.toString()
                val isValid = text.isCitizenId()
                // Dashes are stripped even when the text is invalid, so the model always holds the
                // latest input.
                model.citizenId = text.replace("-", "")
                model.citizenIdError = !isValid

                if (isValid) {
                    etCitizenId.showError("")
                } else {
                    etCitizenId.showError(adapter.context.getString(R.string.loan_submit_error_citizen_id))
                }
            }
        }
    }
}
