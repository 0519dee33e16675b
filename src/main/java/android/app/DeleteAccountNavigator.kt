/*
 * Drives the delete-account flow: confirming passes the action token to viewModel.errorMessage and
 * opens the terms screen, and a PIN max-attempt event opens that screen.
 */
package android.app

import com.valdenia.dsl.presentation.deleteaccount.DeleteAccountFragment
import th.or.studentloan.app.R

class DeleteAccountNavigator(private val fragment: DeleteAccountFragment) : AddressActionListener {

    override fun onConfirm(actionToken: String) {
        fragment.viewModel.errorMessage.k(actionToken)
        fragment.navigate(R.id.nextToTermCondition)
    }

    override fun onNavigateToPinMaxAttempt() {
        fragment.navigate(R.id.nextToPinMaxAttempt)
    }

}
