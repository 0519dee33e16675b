package android.app

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementStep1Fragment
import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementViewModel

/*
 * Step 1's receiving-account check: the view model asks checkUserRecAccount (fb3), whose answer
 * (LoanDisbursementObserver) lands in landingResult; the screen then shows the checked account.
 */

/** Asks the server whether [request]'s account may receive the contract's allowance. */
fun LoanDisbursementViewModel.checkAccount(request: UserRecAccountRequest) =
    checkUserRecAcctUseCase.execute(request, LoanDisbursementObserver(this))

/** The checked account's branch as step 1 shows it again when it comes back; empty before a check. */
val LoanDisbursementViewModel.bankText: String
    get() = ((landingResult.value as? Resource.Success<*>)?.data as? UserRecAccount)?.borrowerAccBranchName ?: ""

/** Shows the checked account and drops the please-check message, then recounts the next button. */
fun LoanDisbursementStep1Fragment.updateAccountUi() {
    accountInfo.toVisible()
    account.tvErrorInsertAcct.toGone()
    updateButtonState()
}
