/*
 * Applies a loan-account resource to its fragment: Loading shows a spinner, Success fills the
 * account fields, Error hides the spinner and shows an alert.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loancontract.LoanContractAccountFragment

class LoanContractAccountObserver(
    val fragment: LoanContractAccountFragment
) : xg<Resource<*>> {
    override fun a(zu: Resource<*>) {
        fragment.run {
            when (zu) {
                is Resource.Loading -> showLoading()
                is Resource.Success<*> -> {
                    // The cast requires the Success payload to be a UserRecAccount; any other type
                    // throws ClassCastException.
                    val data = zu.data as UserRecAccount
                    // A null branch number becomes an empty string, so bankCode is never set to
                    // null here.
                    bankCode = data.borrowerAccBranchNo ?: ""
                    val accountLayout = binding.account
                    accountLayout.edtAcctName.setText(data.borrowerAccName)
                    accountLayout.edtBranchName.setText(data.borrowerAccBranchName ?: "")
                    // Called after both fields are set, so it sees the new values.
                    updateConfirmEnabled()
                    dismissLoading()
                }
                is Resource.Error -> {
                    dismissLoading()
                    // toError yields the result code and description for the alert, whose confirm
                    // action does nothing.
                    val e = zu.throwable.toError()
                    showAlert(
                        code = e.resultCode,
                        message = e.desc,
                        onConfirm = {}
                    )
                }
            }
        }
    }
}
