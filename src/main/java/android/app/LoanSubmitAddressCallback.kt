package android.app

import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class LoanSubmitAddressCallback(private val fragment: LoanSubmitAddressFragment) : AlertDialogComponent.ActionCallback {
    override fun run() {
        // Uses action "req_dopa" with an empty action token.
        fragment.confirmViewModel.submitLoanApp(fragment.loanAppViewModel.getAppId(), "req_dopa", "")
    }
}
