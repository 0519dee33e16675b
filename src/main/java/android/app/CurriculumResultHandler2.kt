/*
 * Handles a chosen curriculum on the academy loan form: it accepts the curriculum only when both
 * flags are true, then reloads class years; otherwise it shows an error dialog.
 */
package android.app

import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import th.or.studentloan.app.R

class CurriculumResultHandler2(private val fragment: LoanSubmitAcademyFragment) : (CurriculumResponse) -> Unit {
    override fun invoke(curriculum: CurriculumResponse) {
        fragment.apply {
            // The old class-year options are cleared in both branches, so an accepted or rejected
            // curriculum never shows stale years.
            classYears = emptyList()
            // Both flags are nullable; a null flag counts as false and rejects the curriculum.
            if (curriculum.standardFlag == true && curriculum.consistencyFlag == true) {
                academyViewModel.selectedStatus = curriculum
                academyViewModel.selectedClassYear = null
                academyViewModel.loadClassYears(curriculum.regularYear)
            } else {
                showMessageDialog(
                    title = getString(R.string.loan_submit_academy_curriculum_error_title),
                    message = getString(R.string.loan_submit_academy_curriculum_error_description)
                )
            }
            // This runs in both branches.
            binding.education.layoutOther.toVisible()
            bindSelectors()
        }
    }
}
