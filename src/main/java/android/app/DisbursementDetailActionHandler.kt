/*
 * Handles the results of a confirm step on the loan disbursement detail screen. On confirm, it
 * asks the fragment's view model to cancel the shown disbursement with the given action token, and
 * reports the outcome through a CancelDisbursementObserver.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursementdetail.LoanDisbursementDetailFragment

import th.or.studentloan.app.R

class DisbursementDetailActionHandler(val fragment: LoanDisbursementDetailFragment) :
    ActionHandler {
    override fun onConfirm(actionToken: String) {
        val viewModel = fragment.getDetailViewModel()
        // A missing disbursementInfo or disbursementId becomes an empty string, so the cancel
        // request is still sent and is not skipped.
        val disbursementId = fragment.disbursementInfo?.disbursementId.orEmpty()
        viewModel.cancelDisbursementUseCase.execute(
            CancelDisbursementParam(disbursementId, actionToken),
            CancelDisbursementObserver(viewModel)
        )
    }

    override fun onNavigateToPinMaxAttempt() {
        fragment.navigateTo(R.id.actionToPinMaxAttempt)
    }
}
