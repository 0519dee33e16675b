package android.app

import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep1Fragment

/**
 * A dialog action that collects the step-1 form into a disbursement-over save request and submits
 * it.
 */
class LoanDisbursementOverStep1Listener(
    private val fragment: LoanDisbursementOverStep1Fragment,
) : AlertDialogComponent.Action2 {
    override fun run() {
        fragment.getLoanViewModel().setBankCode(fragment.binding.bankAccountLayout.bankInput.root.toText())
        fragment.isFirstLoad = true
        val remainingCreditText = fragment.binding.overRequestLayout.remainingCreditInput.root.toText()
        val disbursementInfo =
            RequestDisbursementInfo().apply {
                // An empty credit field leaves remainingCredit unset. Non-numeric text throws
                // NumberFormatException.
                if (remainingCreditText.isNotEmpty()) {
                    remainingCredit = remainingCreditText.toInt()
                }
                // GPA, reason code and reason text are all set only when the GPA field has text.
                // The reason fields do not depend on their own inputs.
                if (!fragment.binding.overRequestLayout.gpaInput.root.toText()
                        .isNullOrEmpty()
                ) {
                    gpa = fragment.binding.overRequestLayout.gpaInput.root.toText().removeCommas().toDouble()
                    requestReasonCode = fragment.selectedReason.code
                    requestReason = fragment.binding.overRequestLayout.requestReasonInput.root.toText()
                }
            }
        val receivingAccountInfo =
            RequestReceivingAccountInfo(fragment.reasonCode, fragment.reasonText)
        val overRequestInfo =
            SaveDisbursementOverRequestInfo(
                contractId = fragment.getLoanViewModel().getContractId(),
                requestTotalAmount = fragment.getAmountLayout().amountInput.root.toText().removeCommas(),
                allowanceRateCode = fragment.allowanceRate?.rateCode,
                signCode = fragment.getSignInfo().signType,
                requestDisbursementInfo = disbursementInfo,
                requestReceivingAccountInfo = receivingAccountInfo,
            )
        val model = fragment.getOverRequestViewModel()
        val param = SaveDisbursementOverRequestParam(overRequestInfo)
        // The result is handled by LoanDisbursementOverSubscriber bound to the same view model.
        model.saveDisbursementOver.execute(param, LoanDisbursementOverSubscriber(model))
    }
}
