/*
 * Validates the salary field after each edit and pushes the parsed amount into the fragment,
 * refreshing its footer and next-button state.
 */
package android.app

import android.text.Editable
import android.text.TextWatcher

import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

import th.or.studentloan.app.R

class PostponeSalaryTextWatcher(private val binding: PostponeSalaryBinding, private val fragment : PostponeRequestFormFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val value = s.toString()
        val amount = value.parseAmount()
        // Only a non-empty value whose amount is 0.0 shows the salary error; every other case
        // clears it.
        if (value.isEmpty()) {
            binding.c.showError("")
        } else if (amount == 0.0) {
            binding.c.showError(fragment.getString(R.string.edit_work_info_salary_error))
        } else {
            binding.c.showError("")
        }
        fragment.totalSalary = amount
        PostponeRequestFormFragment.updateFooter(fragment)
        // Set before the button refresh so it sees the new flag; blank or zero input counts as no
        // salary income.
        fragment.hasSalaryIncome = value.isNotBlank() && amount > 0.0
        fragment.updateNextButtonState()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //Nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //Nothing
    }
}
