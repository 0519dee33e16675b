package android.app

import android.text.Editable
import android.text.TextWatcher
import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep1Fragment
import th.or.studentloan.app.R

/**
 * The over-limit reason's text: an empty reason shows the field's error (which keeps Next off),
 * any text clears it; the step is checked again either way.
 */
class ReasonWatcher(
    private val over: OverBinding,
    private val fragment: LoanDisbursementOverStep1Fragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        over.reason.showError(if (s.isNullOrBlank()) fragment.getString(R.string.loan_disbursement_over_reason_error) else null)
        fragment.validateForm()
    }
}
