/*
 * Handles a chosen DisbursementItem by copying its id and status code, plus the person type from
 * the landing view model, into the sign-disbursement view model, then navigating to
 * nextToLoanSignDisbursement.
 */
package android.app

import com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementLandingFragment

import th.or.studentloan.app.R

class SignDisbursementContentAction(
    val fragment: LoanSignDisbursementLandingFragment
) : (DisbursementItem) -> Unit {

    override fun invoke(content: DisbursementItem) {
        val viewModel = fragment.signDisbursementViewModel
        val personType = fragment.landingViewModel.fetchPersonType()
        viewModel.idValue.setValue(content.disbursementId)
        viewModel.statusValue.setValue(content.disburseStatusCode)
        viewModel.nameValue.setValue(personType)
        fragment.navigate(R.id.nextToLoanSignDisbursement)
    }
}
