/*
 * Handles the institute picked on the academy form. A revoked institute, or one without
 * evaluationFlag, is rejected with a title dialog. Otherwise it becomes the selected academy,
 * every dependent selection is cleared, its data is loaded by code and the selectors are rebound.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import th.or.studentloan.app.R

class LoanSubmitAcademyResultAction(private val fragment: LoanSubmitAcademyFragment) :
    (Institute) -> Unit {
    override fun invoke(institute: Institute) {
        when {
            // Revocation is checked first, so a revoked institute gets the revoke message even
            // when evaluationFlag is also false.
            institute.revokeFlag -> {
                val message = fragment.getString(R.string.loan_submit_education_revoke_error)
                LoanSubmitAcademyFragment.showTitleDialog(fragment, message)
            }
            !institute.evaluationFlag -> {
                val message =
                    fragment.getString(R.string.loan_submit_education_evaluation_error)
                LoanSubmitAcademyFragment.showTitleDialog(fragment, message)
            }
            else -> {
                fragment.academyViewModel.apply {
                    selectedAcademy = institute
                    // Every dependent choice is reset so that none from the previous academy
                    // carries over.
                    selectedInstitute = null
                    selectedSubject = null
                    selectedLevel = null
                    selectedType = null
                    selectedGroup = null
                    selectedStatus = null
                    selectedOption = null
                    selectedClassYear = null
                    loadInstitute(institute.code)
                }
                fragment.bindSelectors()
            }
        }
    }
}
