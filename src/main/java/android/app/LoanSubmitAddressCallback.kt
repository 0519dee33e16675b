package android.app

import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class LoanSubmitAddressCallback(private val fragment: LoanSubmitAddressFragment) : AlertDialogComponent.Action2 {
    override fun run() {
        // Uses action "req_dopa" with an empty action token.
        fragment.confirmViewModel.submitLoanApp(fragment.loanAppViewModel.appId, "req_dopa", "")
    }
}
