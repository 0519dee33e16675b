/*
 * Decides what step one of a loan disbursement does with an incoming string: null or empty submits
 * a new disbursement request for the loan's academic year, anything else fetches the existing
 * disbursement for the contract.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementStep1Fragment
import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementViewModel

class LoanDisbursementStep1Observer2(private val fragment: LoanDisbursementStep1Fragment) :
    xg<String?> {
    override fun a(banker: String?) {
        if (banker.isNullOrEmpty()) {
            // When the shared disbursementManyYears is set, it supplies the year and semester, and
            // both must be non-null here.
            if (LoanDisbursementViewModel.disbursementManyYears != null) {
                val data = LoanDisbursementViewModel.disbursementManyYears!!
                fragment.requestViewModel.submitRequest(
                    fragment.loanViewModel.getAcademicYear(),
                    data.currentAcademicYear!!,
                    data.currentSemester!!
                )
            } else {
                // Without it, the empty DEFAULT_INDEX is passed for both the year and the
                // semester.
                fragment.requestViewModel.submitRequest(
                    fragment.loanViewModel.getAcademicYear(),
                    DEFAULT_INDEX,
                    DEFAULT_INDEX
                )
            }
        } else {
            fragment.requestViewModel.getDisbursementUseCase.execute(
                FetchParams(fragment.loanViewModel.getContractId()),
                LoanDisbursementRequestCallback(fragment.requestViewModel)
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = ""
    }
}
