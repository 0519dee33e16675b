/*
 * Works both as a dialog action and as an event handler. Confirming the dialog submits the current
 * loan app with the "req_dopa" action and an empty token. Any ActionEvent refreshes the next
 * button.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class LoanSubmitAddressCallback(private val fragment: LoanSubmitAddressFragment) : AlertDialogComponent.ActionCallback,
    (ActionEvent) -> Unit {
    override fun run() {
        fragment.confirmViewModel.submitLoanApp(fragment.loanAppViewModel.getAppId(), "req_dopa", "")
    }

    override fun invoke(event: ActionEvent) {
        LoanSubmitAddressFragment.requestCode.let {

            fragment.updateNextButton()
        }
    }
}
