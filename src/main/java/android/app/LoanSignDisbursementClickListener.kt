/*
 * On click, runs the status view model's edit-profile use case for the current disbursement id.
 * Results go to a SignDisbursementStatusObserver2 built on that same view model.
 */
package android.app

import android.view.View

import com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementStep1Fragment
import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementStatusViewModel

class LoanSignDisbursementClickListener(private val fragment: LoanSignDisbursementStep1Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val model: SignDisbursementStatusViewModel = fragment.signDisbursementStatusViewModel
        val disbursementId = fragment.signDisbursementViewModel.getIdOrEmpty()
        model.editProfileLoanSignDisbursementUseCase.execute(LoanSignDisbursementEditProfileParam(disbursementId), SignDisbursementStatusObserver2(model))
    }
}
