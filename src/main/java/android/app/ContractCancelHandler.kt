/*
 * Bridges ActionHandler callbacks to the loan contract detail fragment: a confirmation starts a
 * contract cancel, and a pin max-attempt signal navigates to that screen.
 */
package android.app

import com.valdenia.dsl.presentation.loancontractdetail.LoanContractDetailFragment
import th.or.studentloan.app.R

class ContractCancelHandler(private val fragment: LoanContractDetailFragment) :
  ActionHandler {

  override fun onConfirm(actionToken: String) {
    fragment.apply {
      // A null code becomes an empty string, and the observer reports the outcome back to the same
      // detail view model.
      detailViewModel.cancelContractUseCase.execute(
        CancelContractParam(contractViewModel.codeText.d() ?: "", actionToken),
        LoanContractDetailObserver(detailViewModel)
      )
    }
  }

  override fun onNavigateToPinMaxAttempt() {
    fragment.navigate(R.id.actionToPinMaxAttempt)
  }
}
