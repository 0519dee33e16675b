package android.app

import android.text.Editable
import android.text.TextWatcher
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

/**
 * Watches the legal representative's first name while the record is under correction: it stays locked
 * (isFatherSelectionLocked) while it reads as the record held it (fatherRemarkText), so only a changed name asks
 * for the step's confirmation before the save.
 */
class NameTextWatcher(private val fragment: LoanSubmitParentFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.isFatherSelectionLocked = s.toString() == fragment.fatherRemarkText
    }
}
