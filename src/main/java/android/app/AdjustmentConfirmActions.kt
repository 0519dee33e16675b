/*
 * Handles confirm actions on the adjustment confirm screen. Confirming submits the currently
 * selected adjustment through the fragment's adjustment view model, and too many PIN attempts lead
 * to the PIN max-attempt screen.
 */
package android.app

import com.valdenia.dsl.presentation.adjustment.AdjustmentConfirmFragment
import com.valdenia.dsl.presentation.adjustment.viewmodel.AdjustmentViewModel
import th.or.studentloan.app.R

class AdjustmentConfirmActions(val fragment: AdjustmentConfirmFragment) : ActionHandler {

    /**
     * Does nothing when no item is selected. Inside apply, names such as reasonCode resolve
     * against the view model first and then the selected item, and `this` passed to
     * AdjustmentObserver is the view model.
     */
    override fun onConfirm(actionToken: String) {
        fragment.confirmViewModel.selectedItem.value?.run {
            fragment.adjustmentViewModel.apply {
                // The fourth request argument is null; loan type and account number come from the
                // fragment's user account.
                createAdjustmentUseCase.execute(
                    LoanAccountRequest(
                        CreateAdjustmentRequest(reasonCode,requestStatus,null,newDeductAmount, reason),
                        fragment.userAccount.loanType,
                        fragment.userAccount.acctNo
                    ), AdjustmentObserver(this)
                )
            }
        }
    }

    override fun onNavigateToPinMaxAttempt() {
        fragment.navigate(R.id.nextToPinMaxAttempt)
    }

}
