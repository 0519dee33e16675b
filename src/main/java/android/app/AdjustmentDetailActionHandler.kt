/*
 * Handles confirmation on the adjustment detail screen by having the view model's delete use case
 * remove the adjustment for the user's account, and sends the max-PIN-attempt case to its own
 * screen.
 */
package android.app

import com.valdenia.dsl.presentation.adjustment.AdjustmentDetailFragment
import th.or.studentloan.app.R

class AdjustmentDetailActionHandler(val fragment: AdjustmentDetailFragment) : ActionHandler {

    override fun onConfirm(actionToken: String) {
        val model = fragment.viewModel
        val loanType = fragment.userAccount.loanType
        val acctNo = fragment.userAccount.acctNo
        // A missing message becomes an empty request number rather than null.
        val requestNo = fragment.activityViewModel.message.value ?: ""
        model.deleteAdjustmentUseCase.execute(
            AdjustmentParams(
                loanType = loanType,
                acctNo = acctNo,
                requestNo = requestNo
            ),
            AdjustmentDetailObserver2(model)
        )
    }


    override fun onNavigateToPinMaxAttempt() {
        fragment.navigateTo(R.id.nextToPinMaxAttempt)
    }

}
