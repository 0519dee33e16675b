/*
 * Drives the over-limit step 1 from each state of the account check. Loading shows the indicator.
 * An error dismisses it and alerts with the server's code and description. Success fills the
 * account card, records the account in three places on the fragment and its view model, and then
 * revalidates the form.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toDisplayAccountNo
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep1Fragment

/**
 * The receiving account's check on the over-limit step 1 (landingResult, answered through
 * LoanDisbursementObserver): the checked account is shown and kept as the one selected and as the
 * pending account of the request; a refused check is told.
 */
class LoanDisbursementOverAccountObserver(private val fragment: LoanDisbursementOverStep1Fragment) :
    Observer<Resource<UserRecAccount>> {
    override fun onChanged(resource: Resource<UserRecAccount>) {
        when (resource) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                // A success with no data stops after hiding the indicator, and the card, the
                // selection and the verified flag keep their earlier values.
                val acct = resource.data ?: return
                fragment.accountInfo.toVisible()
                fragment.accountInfo.accountName.text = acct.borrowerAccName
                fragment.accountInfo.branchName.text = acct.borrowerAccBranchName ?: ""
                fragment.account.tvErrorInsertAcct.toGone()
                // The branch number is parsed from text, so "0123" becomes 123. Text that does not
                // parse gives a null branch instead of an error, here and in the pending request
                // below.
                fragment.selectedAccount = ReceivingAccountInfo(
                    acct.borrowerAccBankCode, acct.borrowerAccNo, acct.borrowerAccNo?.toDisplayAccountNo(),
                    acct.borrowerAccName, acct.borrowerAccBranchNo?.toIntOrNull(), acct.borrowerAccBranchName, true
                )
                fragment.loanViewModel.pendingRequest = SelectedReceivingAccount(
                    code = acct.borrowerAccBankCode,
                    accountNumberSearch = acct.borrowerAccNo,
                    accountNumber = acct.borrowerAccNo?.toDisplayAccountNo() ?: "",
                    accountName = acct.borrowerAccName,
                    branchCode = acct.borrowerAccBranchNo?.toIntOrNull(),
                    branchName = acct.borrowerAccBranchName,
                    isSub = false
                )
                // The request sends these two as its receiving account (bank code, account number).
                fragment.reasonCode = acct.borrowerAccBankCode ?: ""
                fragment.reasonText = acct.borrowerAccNo ?: ""
                // The flag and the fields above are all set before validateForm runs, so the form
                // is checked against this account.
                fragment.isAccountVerified = true
                fragment.validateForm()
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = resource.throwable.toError()
                // The alert's callback does nothing, so the screen stays on the step and the flag
                // and selection keep their earlier values.
                fragment.showAlert(error.resultCode, error.description.orEmpty()) {}
            }
        }
    }
}
