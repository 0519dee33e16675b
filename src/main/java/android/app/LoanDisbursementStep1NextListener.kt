/*
 * Handles Next on the first disbursement step. It copies form values from the fragment into the
 * loan view model, submits the disbursement, then navigates to step two. The navigation call
 * follows the submit call directly, with no check on its result.
 */
package android.app

import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementStep1Fragment
import th.or.studentloan.app.R

class LoanDisbursementStep1NextListener(
  private val fragment: LoanDisbursementStep1Fragment
) : Action2 {

  override fun run() {

    fragment.run {
      loanViewModel.bankCode = binding.education.inputDisburseAmount.editText.toText()

      val requestReceivingAccountInfo = RequestReceivingAccountInfo(bankName, bankBranch)
      // When skip is selected the call passes "Y" and the confirmation string resource; otherwise
      // both arguments are empty. Commas are stripped from the amount text in both cases.
      if (isSkipSelected) {
        loanViewModel.submitDisbursement(
          binding.education.inputDisburseAmount.editText.toText().removeCommas(),
          selectedDetail?.rateCode,
          selectedSignType.code,
          requestReceivingAccountInfo,
          "Y",
          getString(R.string.disbursement_confirm_human_cap_3),
          ""
        )
      } else {
        loanViewModel.submitDisbursement(
          binding.education.inputDisburseAmount.editText.toText().removeCommas(),
          selectedDetail?.rateCode,
          selectedSignType.code,
          requestReceivingAccountInfo,
          "",
          "",
          ""
        )
      }

      navigateTo(R.id.nextToLoanDisbursementStep2)
    }

  }
}
