/*
 * Handles the borrower's receiving-account lookup on the first disbursement step. Loading shows a
 * spinner. Success fills the account name and branch fields, copies the account into fragment and
 * loan view model state, and refreshes the account UI. Error hides the spinner and shows an alert
 * with the parsed result code.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toDisplayAccountNo
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementStep1Fragment

class LoanDisbursementObserver5(private val fragment: LoanDisbursementStep1Fragment) :
  androidx.lifecycle.Observer<Resource<UserRecAccount>> {
  override fun onChanged(resource: Resource<UserRecAccount>) {
    // Each state (loading, success, error) has its branch; LiveData hands no null here.
    if (resource is Resource.Loading) fragment.showLoading()
    else if (resource is Resource.Success) {
      val binding = fragment.binding.accountInfo
      binding.accountName.setText(resource.data?.borrowerAccName)
      binding.branchName.setText("${resource.data?.borrowerAccBranchName ?: ""}")
      // String templates turn a null field into the text "null" here, while the branch name above
      // falls back to an empty string.
      fragment.bankName = "${resource.data?.borrowerAccBankCode}"
      fragment.bankBranch = "${resource.data?.borrowerAccNo}"
      // toInt throws NumberFormatException on a non-numeric branch number, and isSub copies
      // canAutoFill.
      fragment.mReceivingAccountInfo = SelectedReceivingAccount(
        code = resource.data?.borrowerAccBankCode,
        accountNumberSearch = resource.data?.borrowerAccNo,
        accountNumber = "${resource.data?.borrowerAccNo}".toDisplayAccountNo(),
        accountName = resource.data?.borrowerAccName,
        branchCode = resource.data?.borrowerAccBranchNo?.toInt(),
        branchName = resource.data?.borrowerAccBranchName,
        isSub = fragment.canAutoFill
      )
      fragment.loanViewModel.pendingRequest = fragment.mReceivingAccountInfo
      fragment.loanViewModel.semester = "${resource.data?.borrowerAccNo}"
      fragment.loanViewModel.accountNumber = "${resource.data?.borrowerAccBankCode}"
      this.fragment.isAccountChanged = true
      fragment.updateAccountUi()
      fragment.dismissLoading()
    } else if (resource is Resource.Error) {
      fragment.dismissLoading()
      // A null description from toError becomes an empty alert message.
      val error = resource.throwable.toError()
      fragment.showAlert(error.resultCode, error.description.orEmpty()) {}
    }
  }
}
