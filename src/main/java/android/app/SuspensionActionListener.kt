/*
 * Action listener for the suspension detail screen. Confirming builds a delete param from the
 * user's loan type and account number plus the request number from the activity view model, then
 * runs the delete use case with an observer bound to the detail view model. The other callback
 * navigates to the PIN max-attempt screen.
 */
package android.app

import com.valdenia.dsl.presentation.requestsuspension.SuspensionDetailFragment
import th.or.studentloan.app.R

class SuspensionActionListener(private val fragment: SuspensionDetailFragment) : AddressActionListener {

    override fun onConfirm(actionToken: String) {
        val model = fragment.suspensionDetailViewModel
        val loanType = fragment.user.loanType
        val acctNo = fragment.user.acctNo
        val requestNo = fragment.activityViewModel.getStatusOrEmpty()
        val param = DeleteSuspensionParam(loanType, acctNo, requestNo)
        model.deleteUseCase.execute(param, DeleteSuspensionObserver(model))
    }

    override fun onNavigateToPinMaxAttempt() {
        fragment.run {
            navigate(R.id.nextToPinMaxAttempt)
        }
    }

}
