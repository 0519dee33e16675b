package android.app

import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementConfirmFragment
import th.or.studentloan.app.R

/**
 * The campaign consent the confirm step asks before saving (its row opens it): confirming ticks
 * the row and lets the request be confirmed.
 */
fun LoanDisbursementConfirmFragment.showPopupHumanCapConfirm() {
    AlertDialogComponent.Builder(requireContext())
        .setTitle(getString(R.string.disbursement_confirm_human_cap_title))
        .setDescription(getString(R.string.disbursement_confirm_human_cap))
        .setCancelAction {}
        .setOkButtonText(getString(R.string.confirm))
        .setOkAction {
            binding.humanCapConfirm.checkBoxHumanCap.isChecked = true
            binding.btnNext.isEnabled = true
        }
        .build().show()
}
