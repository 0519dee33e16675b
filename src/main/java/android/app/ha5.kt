package android.app

import android.text.Editable
import android.text.TextWatcher
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

/** The income section's provident fund deduction: the summary is worked out again. */
class ha5(private val fragment: PostponeRequestFormFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        PostponeRequestFormFragment.updateSalarySummary(fragment)
    }
}
