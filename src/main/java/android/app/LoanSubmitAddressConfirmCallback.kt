/*
 * Handles the two outcomes of the address confirmation. A confirmed action token submits the
 * current loan app with the "submit" action. Reaching the PIN attempt limit navigates to
 * nextToPinMaxAttempt.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressConfirmFragment
import th.or.studentloan.app.R

class LoanSubmitAddressConfirmCallback(
    private val fragment: LoanSubmitAddressConfirmFragment
) : AddressActionListener {
    override fun onConfirm(actionToken: String) {
        fragment.confirmViewModel
            .submitLoanApp(fragment.loanAppViewModel.getAppId(), "submit", actionToken)
    }

    override fun onNavigateToPinMaxAttempt() {
        fragment.navigateTo(R.id.nextToPinMaxAttempt)
    }
}
