/*
 * Given an id string, starts the disburse-person status check on the status view model's use case.
 * The id is paired with the person type code taken from the sign-disbursement view model, and the
 * result goes to a SignDisbursementStatusCallback bound to the same status model.
 */
package android.app

import com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementStep1Fragment

class DisbursementIdListener(val fragment: LoanSignDisbursementStep1Fragment) :
    xg<String> {

    override fun a(it: String) {
        val model = fragment.signDisbursementStatusViewModel
        val personTypeCode = fragment.signDisbursementViewModel.getNameOrEmpty()
        model.checkDisbursePersonStatusUseCase.execute(
            DisbursementRequestParam(it, personTypeCode),
            SignDisbursementStatusCallback(model))
    }
}
