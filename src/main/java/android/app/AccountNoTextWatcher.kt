/*
 * Validates the bank account number each time the user edits it. Every edit first clears the bank
 * name and branch held by the fragment. The field is then marked in error, with the check button
 * disabled, unless the text is exactly 13 characters long. An empty field gets its own message,
 * and the fragment is then asked to refresh its button state.
 */
package android.app

import android.text.Editable
import android.text.TextWatcher
import com.valdenia.dsl.core.extension.isEmpty
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toNormal
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementStep1Fragment
import th.or.studentloan.app.R

class AccountNoTextWatcher(
    @JvmField val fragment: LoanDisbursementStep1Fragment,
    @JvmField val binding: AccountBinding
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val accountNo = s.toString()
        // These are reset on every edit, whether or not the new number is valid.
        fragment.bankName = ""
        fragment.bankBranch = ""

        // Only a length of exactly 13 passes: 12 or 14 characters both take the error branch,
        // which also empties the name and branch fields.
        if (accountNo.length != 13) {
            binding.apply {
                edtAcctNo.toError()
                tvErrorAcctNo.toVisible()
                tvErrorInsertAcct.toGone()
                buttonCheckAcctNo.isEnabled = false
                edtAcctName.setText("")
                edtBranch.setText("")
            }
        } else {
            binding.apply {
                edtAcctNo.toNormal()
                buttonCheckAcctNo.isEnabled = true
                tvErrorAcctNo.toGone()
                tvErrorInsertAcct.toGone()
            }
        }

        // This runs after the length check, so for empty text the empty-field message replaces the
        // length error.
        if (accountNo.isEmpty() && binding.edtAcctNo.isEmpty()) {
            binding.tvErrorInsertAcct.text = fragment.getString(R.string.loan_submit_error_empty)
            binding.tvErrorInsertAcct.toVisible()
            binding.tvErrorAcctNo.toGone()
        }
        // This is called last so the fragment reads the fields after they have been updated.
        fragment.updateButtonState()
    }
}
