/*
 * Turns a confirmed action token into a use-case call on the loan detail view model, and sends the
 * PIN max-attempt case to its own screen.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitdetail.LoanSubmitDetailFragment

import th.or.studentloan.app.R

class LoanSubmitDetailActionListener(val fragment: LoanSubmitDetailFragment) : ActionHandler {
    override fun onConfirm(actionToken: String) {
        // Only an approved loan (LN_APV) with no code text uses the cancel use case; everything
        // else sends a "cancel" TokenActionRequest to the submit use case.
        if (fragment.loanStatus == "LN_APV" && fragment.contractViewModelLazy.value.codeText.value.isNullOrEmpty()) {
            fragment.loanAppDetailViewModel.run {
                cancelLoanAppUseCase.execute(LoanAppActionParam(fragment.loanAppViewModel.getAppId(), actionToken), LoanDetailObserver(this))
            }
        } else {
            fragment.loanAppDetailViewModel.run {
                submitLoanAppUseCase.execute(TokenActionRequest("cancel", fragment.loanAppViewModel.getAppId(), actionToken), LoanAppDetailCallback(this))
            }
        }
    }

    override fun onNavigateToPinMaxAttempt() = fragment.navigate(R.id.actionToPinMaxAttempt)
}
