package android.app

import android.text.Editable
import android.text.TextWatcher
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

/** The other reason as typed: the form may go on once it is not blank. */
class ja5(private val fragment: PostponeRequestFormFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fragment.isOtherReasonFilled = !s.isNullOrBlank()
        fragment.updateNextButtonState()
    }
}
