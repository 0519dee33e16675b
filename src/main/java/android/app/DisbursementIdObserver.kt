package android.app

import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementViewModel
import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep1Fragment

class DisbursementIdObserver(private val fragment: LoanDisbursementOverStep1Fragment) : xg<String> {
    override fun onSuccess(t: String?) {
        // A null or empty id adds the disbursement directly; otherwise the id fetches an open
        // link.
        if (t.isNullOrEmpty()) {
            val data = LoanDisbursementViewModel.disbursementManyYears
            if (data != null) {
                val viewModel = fragment.overRequestViewModel
                // Throws if the cached data lacks academic year or semester.
                viewModel.addDisbursement(fragment.loanViewModel.loanAcctNo, data.currentAcademicYear!!, data.currentSemester!!)
            } else {
                val viewModel = fragment.overRequestViewModel
                // Without cached year data, empty year and semester are sent.
                viewModel.addDisbursement(fragment.loanViewModel.loanAcctNo, "", "")
            }
        } else {
            val viewModel = fragment.overRequestViewModel
            viewModel.disbursementOpenIdUseCase.execute(SingleParam(t), DisbursementOpenIdObserver(viewModel))
        }
    }
}
