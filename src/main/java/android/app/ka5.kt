package android.app

import android.text.Editable
import android.text.TextWatcher
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

/** The family section's monthly salary: kept as the total, then the footer and the next button follow. */
class ka5(private val section: fs2, private val fragment: PostponeRequestFormFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fragment.totalSalary = qs1.b(section.c.editText.text.toString())
        fragment.hasSalaryIncome = fragment.totalSalary > 0.0
        PostponeRequestFormFragment.updateFooter(fragment)
        fragment.updateNextButtonState()
    }
}
