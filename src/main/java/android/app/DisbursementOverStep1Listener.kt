/*
 * Applies a newly chosen reason on the over-limit step-one form. If documents are already
 * attached, it first asks the view model to remove them. It then stores the reason, shows its
 * display text, clears the typed reason and revalidates the form.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep1Fragment

class DisbursementOverStep1Listener(private val fragment: LoanDisbursementOverStep1Fragment, private val selectedItem: MasterDataInfo) : Action2 {
  override fun run() {
    if (fragment.overRequest?.requestDisbursementInfo?.document?.isNotEmpty() == true) {
      // A missing disbursement id or status code is sent as an empty string.
      fragment.overRequestViewModel.removeLoanDocumentUseCase.execute(
        RemoveDocumentParam(
          refId = fragment.overRequest?.disbursementID ?: "",
          appStatusCode = fragment.overRequest?.disbursementStatusCode ?: ""
        ),
        LoanDisbursementOverObserver(fragment.overRequestViewModel)
      )
    }
    fragment.selectedReason = selectedItem
    fragment.binding.over.selectReason.setText(fragment.selectedReason.display)
    fragment.binding.over.reason.editText.setText("")
    fragment.validateForm()
  }
}
