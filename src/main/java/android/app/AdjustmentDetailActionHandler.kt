package android.app

import com.valdenia.dsl.presentation.adjustment.AdjustmentDetailFragment
import th.or.studentloan.app.R

class AdjustmentDetailActionHandler(val fragment: AdjustmentDetailFragment) : ActionHandler {

    /**
     * actionToken is not used. The request is built from the user account and the activity-level
     * request number.
     */
    override fun onSubmit(actionToken: String) {
        val model = fragment.viewModel
        val loanType = fragment.userAccount.loanType
        val acctNo = fragment.userAccount.acctNo
        // A missing request number is sent as an empty string, so the call still goes out.
        val requestNo = fragment.activityViewModel.requestNo.value ?: ""
        model.adjustmentUseCase.run(
            AdjustmentParams(
                loanType = loanType,
                acctNo = acctNo,
                requestNo = requestNo
            ),
            AdjustmentDetailResultObserver(model)
        )
    }


    override fun navigateToPinMaxAttempt() {
        fragment.navigateTo(R.id.nextToPinMaxAttempt)
    }

}
