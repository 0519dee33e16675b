package android.app

import com.valdenia.dsl.presentation.loansubmitdetail.LoanSubmitDetailFragment

import th.or.studentloan.app.R

class LoanSubmitDetailActionListener(val fragment: LoanSubmitDetailFragment) : ActionHandler {
    /**
     * An approved application (LN_APV) with no contract id is cancelled through
     * cancelLoanAppUseCase. Every other case submits a "cancel" action instead.
     */
    override fun onActionToken(actionToken: String) {
        if (fragment.loanAppViewModel.status == "LN_APV" && fragment.contractViewModelLazy.value.contractId.isEmpty()) {
            fragment.loanAppDetailViewModel.run {
                cancelLoanAppUseCase.execute(LoanAppActionParam(fragment.loanAppViewModel.loanAppId, actionToken), LoanDetailObserver(this))
            }
        } else {
            fragment.loanAppDetailViewModel.run {
                submitLoanAppUseCase.execute(TokenActionRequest("cancel", fragment.loanAppViewModel.loanAppId, actionToken), LoanAppDetailCallback(this))
            }
        }
    }

    /**
     * Reaching the PIN attempt limit skips both paths and navigates away.
     */
    override fun onPinMaxAttempt() = fragment.navigate(R.id.actionToPinMaxAttempt)
}
