/*
 * Validates the salary field after each edit, then refreshes the save button state.
 */
package android.app

import android.text.Editable
import android.text.TextWatcher
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toNormal
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.edituserinfo.EditWorkInfoFragment

internal class SalaryTextWatcher2(private val fragment: EditWorkInfoFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No implementation needed
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No implementation needed
    }

    override fun afterTextChanged(s: Editable?) {
        val income = s.toString().parseAmount()
        // A parsed amount of exactly 0.0 marks the field as an error and shows the message. Any
        // other value, negative included, restores the normal style and hides the message.
        if (income == 0.0) {
            fragment.binding.etSalary.toError()
            fragment.binding.tvErrorSalary.toVisible()
        } else {
            fragment.binding.etSalary.toNormal()
            fragment.binding.tvErrorSalary.toGone()
        }
        // Runs on both branches so the save button always reflects the latest validation.
        fragment.updateSaveButtonState()
    }
}
