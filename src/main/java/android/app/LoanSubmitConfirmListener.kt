/*
 * Runs when the dialog action fires. It clears the father and mother selection locks on the
 * fragment, builds the parent info parameters and runs saveParentUseCase with a
 * LoanAppParentCallback on the same view model. The cast throws unless parentViewModel is a
 * LoanAppParentViewModel.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment
import com.valdenia.dsl.presentation.loansubmitpersonal.viewmodel.LoanAppParentViewModel

class LoanSubmitConfirmListener(
    private val fragment: LoanSubmitParentFragment
) : AlertDialogComponent.ActionCallback {
    override fun run() {
        fragment.run {
            isFatherSelectionLocked = false
            isMotherSelectionLocked = false
            val viewModel = parentViewModel as LoanAppParentViewModel
            val params = buildParentInfoParam()
            viewModel.saveParentUseCase.execute(params, LoanAppParentCallback(viewModel))
        }
    }
}
