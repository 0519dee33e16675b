/*
 * Handles a disbursement id emitted to the step-one loan disbursement fragment by calling that
 * fragment's over-request view model, passing the loan view model's academic year when adding.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementViewModel
import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep1Fragment

class DisbursementIdObserver(private val fragment: LoanDisbursementOverStep1Fragment) : xg<String?> {
    override fun a(t: String?) {
        // A null or empty id adds the disbursement directly; otherwise the id's disbursement is
        // loaded.
        if (t.isNullOrEmpty()) {
            // Shared static state on LoanDisbursementViewModel; when set, its current academic
            // year and semester must both be non-null or `!!` throws.
            val data = LoanDisbursementViewModel.disbursementManyYears
            if (data != null) {
                val viewModel = fragment.overRequestViewModel
                viewModel.addDisbursement(fragment.loanViewModel.getAcademicYear(), data.currentAcademicYear!!, data.currentSemester!!)
            } else {
                val viewModel = fragment.overRequestViewModel
                // Without that data, year and semester are sent as empty strings.
                viewModel.addDisbursement(fragment.loanViewModel.getAcademicYear(), "", "")
            }
        } else {
            val viewModel = fragment.overRequestViewModel
            viewModel.getDisbursementUseCase.execute(FetchParams(t), DisbursementOpenIdObserver(viewModel))
        }
    }
}
