/*
 * Checks the salary field after every edit: it hides the total section when the field is empty and
 * shows an error when the amount parses to zero, then refreshes the salary summary and the next
 * button state.
 */
package android.app

import android.text.Editable
import android.text.TextWatcher

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

import th.or.studentloan.app.R

class SalaryTextWatcher(
    private val binding: SalaryFormBinding,
    private val fragment: PostponeRequestFormFragment
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()

        if (text.isEmpty()) {
            binding.layoutTotal.toGone()
            binding.b.showError("")
        } else {
            binding.layoutTotal.toVisible()
            // A non-empty text that parses to exactly 0.0 gets the salary error; any other amount
            // clears it.
            if (text.parseAmount() == 0.0) {
                binding.b.showError(fragment.getString(R.string.edit_work_info_salary_error))
            } else {
                binding.b.showError("")
            }
        }

        // Both refreshes run on every change, including when the field is cleared.
        PostponeRequestFormFragment.updateSalarySummary(this.fragment)
        this.fragment.updateNextButtonState()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
