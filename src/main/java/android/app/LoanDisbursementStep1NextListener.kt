package android.app

import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementStep1Fragment
import th.or.studentloan.app.R

class LoanDisbursementStep1NextListener(
  private val fragment: LoanDisbursementStep1Fragment
) : AlertDialogComponent.Action2 {

  override fun run() {

    fragment.run {
      // This stores the amount input's text as the bank code.
      loanViewModel.setBankCode(binding.amountSection.amountInput.inputText().toText())

      val requestReceivingAccountInfo = RequestReceivingAccountInfo(bankName, bankBranch)
      // Only the skip path sends "Y" with the confirmation text. Otherwise all three trailing
      // arguments are empty strings.
      if (isSkipSelected) {
        loanViewModel.submitDisbursement(
          binding.amountSection.amountInput.inputText().toText().removeCommas(),
          allowanceItem?.value,
          disbursementInfo.overLimitFlag,
          requestReceivingAccountInfo,
          "Y",
          getString(R.string.disbursement_confirm_human_cap_3),
          ""
        )
      } else {
        loanViewModel.submitDisbursement(
          binding.amountSection.amountInput.inputText().toText().removeCommas(),
          allowanceItem?.value,
          disbursementInfo.overLimitFlag,
          requestReceivingAccountInfo,
          "",
          "",
          ""
        )
      }

      // Navigation always follows the submit call, whatever the submission's outcome.
      navigate(R.id.nextToLoanDisbursementStep2)
    }

  }
}
