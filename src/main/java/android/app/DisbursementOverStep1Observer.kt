/*
 * Reacts when a disbursement reason is picked on step one of the disbursement-over form. If the
 * request already has a different saved reason and is still in DSB_DFT status, a confirmation
 * dialog opens, and its OK action receives the new reason. Otherwise the reason is applied to the
 * fragment and its text field at once. The form is revalidated in both cases.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep1Fragment
import kotlin.jvm.internal.Lambda
import th.or.studentloan.app.R

/**
 * LoanDisbursementOverStep1Fragment -> Observer - Reason(MasterDataInfo.code) Changed
 */
class DisbursementOverStep1Observer(
    private val fragment: LoanDisbursementOverStep1Fragment
) : Lambda<Unit>(1), (MasterDataInfo) -> Unit {

    override fun invoke(reason: MasterDataInfo) {
        // A null saved reason code counts as unchanged, so a first pick skips the dialog; a saved
        // code 01 with a picked 02 counts as a change.
        val isReasonChanged = (fragment.overRequest?.requestDisbursementInfo?.requestReasonCode != null &&
                reason.code != fragment.overRequest?.requestDisbursementInfo?.requestReasonCode ?: "")
        // This is null when there is no request or status, so the check below compares with true.
        val and = fragment.overRequest?.disbursementStatusCode?.equals("DSB_DFT")

        if (isReasonChanged && (and == true)) {
            val dialog = AlertDialogComponent.Builder(fragment.requireContext()).apply {
                setTitle(fragment.getString(R.string.loan_disbursement_over_reason_change_title))
                setDescription(fragment.getString(R.string.loan_disbursement_over_reason_change_message))
                setOkAction(DisbursementOverStep1Listener(fragment, reason))
                setCancelAction(noOpCallback3)
                setOkButtonText("ยืนยัน")
            }.build()
            dialog.show()
            fragment.validateForm()
        } else {
            // Without a pending change the pick is stored directly and shown by its display text.
            fragment.selectedReason = reason
            fragment.binding.over.selectReason.setText(fragment.selectedReason.display)
            fragment.validateForm()
            fragment.validateForm()
        }
    }
}
