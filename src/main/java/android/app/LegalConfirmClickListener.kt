/*
 * Toggles the legal-confirmation checkbox on the disbursement confirm screen, keeping the
 * fragment's isBound flag, the checkbox graphics and the next button in step.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toEnableOrDisable
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementConfirmFragment
import th.or.studentloan.app.R

class LegalConfirmClickListener(private val loanDisbursementConfirmFragment: LoanDisbursementConfirmFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The flag is flipped first so the images and the button below all follow the new state;
        // starting from false, one click shows the checked image and active background and passes
        // true to btnNext.toEnableOrDisable.
        loanDisbursementConfirmFragment.isBound = !loanDisbursementConfirmFragment.isBound
        if (loanDisbursementConfirmFragment.isBound) {
            loanDisbursementConfirmFragment.binding.legalConfirm.checkImage.setImageResource(R.drawable.ic_checkbox_checked)
            loanDisbursementConfirmFragment.binding.legalConfirm.confirmContainer.setBackgroundResource(R.drawable.bg_legal_confirm_active)
        } else {
            loanDisbursementConfirmFragment.binding.legalConfirm.checkImage.setImageResource(R.drawable.ic_checkbox_unchecked)
            loanDisbursementConfirmFragment.binding.legalConfirm.confirmContainer.setBackgroundResource(R.drawable.bg_legal_confirm)
        }
        loanDisbursementConfirmFragment.binding.btnNext.toEnableOrDisable(loanDisbursementConfirmFragment.isBound)
    }
}
