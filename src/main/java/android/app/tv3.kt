package android.app

import android.text.Editable
import android.text.TextWatcher
import com.valdenia.dsl.presentation.internal.internalloansearch.InternalLoanSearchStep1Fragment

/** Re-checks the search button whenever a field of the search form changes. */
class tv3(private val fragment: InternalLoanSearchStep1Fragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = InternalLoanSearchStep1Fragment.updateSearchButtonState(fragment)
}
