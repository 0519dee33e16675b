package android.app

import com.valdenia.dsl.presentation.loancontractdetail.LoanContractDetailFragment
import th.or.studentloan.app.R

class ContractCancelHandler(private val fragment: LoanContractDetailFragment) :
  AddressActionListener {

  /**
   * Cancels the fragment's current contract with this token. The result goes to an observer bound
   * to detailViewModel.
   */
  override fun onCancelRequested(actionToken: String) {
    fragment.apply {
      detailViewModel.cancelContractUseCase.executeContractCancel(
        CancelContractParam(contractViewModel.contract, actionToken),
        LoanContractDetailObserver(detailViewModel)
      )
    }
  }

  override fun onPinMaxAttemptReached() {
    fragment.navigate(R.id.actionToPinMaxAttempt)
  }
}
