/*
 * Collects the step 1 form inputs into a SaveDisbursementOverRequestInfo and submits it through
 * the fragment's overRequestViewModel. Together with the disburse amount, sign type and account
 * info, it sends optional remaining credit, GPA and reason data.
 */
package android.app

import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep1Fragment

class LoanDisbursementOverStep1Listener(
    private val fragment: LoanDisbursementOverStep1Fragment,
) : Action2 {
    override fun run() {
        // bankCode is taken from the disburse amount input's text, as the code stands.
        fragment.loanViewModel.bankCode = fragment.binding.education.inputDisburseAmount.editText.toText()
        fragment.isFirstLoad = true
        val remainingCreditText = fragment.binding.over.remainingCredit.editText.toText()
        val disbursementInfo =
            RequestDisbursementInfo().apply {
                if (remainingCreditText.isNotEmpty()) {
                    // The field is only parsed when it has text; non-integer text makes toInt
                    // throw.
                    remainingCredit = remainingCreditText.toInt()
                }
                // GPA, reason code and reason text are filled only when the GPA field has text.
                // Commas are stripped before parsing, so "1,234.5" becomes 1234.5.
                if (!fragment.binding.over.gpa.editText.toText()
                        .isNullOrEmpty()
                ) {
                    gpa = fragment.binding.over.gpa.editText.toText().removeCommas().toDouble()
                    requestReasonCode = fragment.selectedReason.code
                    requestReason = fragment.binding.over.reason.editText.toText()
                }
            }
        val receivingAccountInfo =
            RequestReceivingAccountInfo(fragment.reasonCode, fragment.reasonText)
        val overRequestInfo =
            SaveDisbursementOverRequestInfo(
                disbursementId = fragment.loanViewModel.getContractId(),
                disburseAmount = fragment.education.inputDisburseAmount.editText.toText().removeCommas(),
                allowanceRateCode = fragment.selectedDetail?.rateCode,
                signType = fragment.selectedSignType.code,
                requestDisbursementInfo = disbursementInfo,
                receivingAccountInfo = receivingAccountInfo,
            )
        val model = fragment.overRequestViewModel
        val param = SaveDisbursementOverRequestParam(overRequestInfo)
        // The save runs as a use case, and its result goes to a LoanDisbursementOverSubscriber
        // bound to the same view model.
        model.saveDisbursementOver.execute(param, LoanDisbursementOverSubscriber(model))
    }
}
