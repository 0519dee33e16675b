/*
 * Checks the bank account number field after each edit on the loan disbursement step-one form, and
 * updates the field's error styling, the check button and the labels to match. Each edit first
 * clears the fragment's reason code and text. It then applies the length rule, then the
 * empty-input rule, and finally asks the fragment to revalidate the whole form.
 */
package android.app

import android.text.Editable
import android.text.TextWatcher
import com.valdenia.dsl.core.extension.isEmpty
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toNormal
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep1Fragment
import th.or.studentloan.app.R

class AccountNumberWatcher(
    private val fragment: LoanDisbursementOverStep1Fragment,
    private val binding: AccountBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val accountNumber = s.toString()
        fragment.reasonCode = ""
        fragment.reasonText = ""
        // Only a 13-character account number is accepted
        if (accountNumber.length == 13) {
            binding.edtAcctNo.toNormal()
            binding.buttonCheckAcctNo.isEnabled = true
            binding.tvErrorAcctNo.toGone()
            binding.tvErrorInsertAcct.toGone()
        } else {
            binding.edtAcctNo.toError()
            binding.tvErrorAcctNo.toVisible()
            binding.tvErrorInsertAcct.toGone()
            binding.buttonCheckAcctNo.isEnabled = false
            // When the length is wrong, the account and bank name labels are cleared along with
            // disabling the check button.
            binding.tvAcctName.text = ""
            binding.tvBankName.text = ""
        }

        // This runs after the length branch so it can override it. For empty input, length 0 fails
        // the 13-character rule and shows the format error; this block then hides that error and
        // shows the empty-field message instead.
        if (accountNumber.isEmpty() && binding.edtAcctNo.isEmpty()) {
            binding.tvErrorInsertAcct.text = fragment.getString(R.string.loan_submit_error_empty)
            binding.tvErrorInsertAcct.toVisible()
            binding.tvErrorAcctNo.toGone()
        }
        // Runs after every edit, whichever branch was taken.
        fragment.validateForm()
    }
}
