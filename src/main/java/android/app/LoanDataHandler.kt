/*
 * Applies a curriculum picked on the academy loan form. A curriculum flagged as both standard and
 * consistent becomes the selected level and subject and starts loading class years for its regular
 * year. Any other curriculum shows an error dialog.
 */
package android.app

import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import th.or.studentloan.app.R

class LoanDataHandler(
    private val fragment: LoanSubmitAcademyFragment
) : (Curriculum) -> Unit {
    override fun invoke(curriculum: Curriculum) {
        // Class years are cleared before the check, so a rejected curriculum also leaves no class
        // years.
        fragment.classYears = emptyList()
        // A null flag counts as not set, so a curriculum with a null flag takes the error branch.
        if (curriculum.standardFlag == true && curriculum.consistencyFlag == true) {
            fragment.academyViewModel.selectedSubject = curriculum.subjectFieldHigherEdu
            fragment.academyViewModel.selectedLevel = curriculum
            fragment.academyViewModel.selectedClassYear = null
            fragment.academyViewModel.loadClassYears(curriculum.regularYear)
        } else {
            val title = fragment.getString(R.string.loan_submit_academy_curriculum_error_title)
            val detail =
                fragment.getString(R.string.loan_submit_academy_curriculum_error_description)
            fragment.showMessageDialog(title, detail)
        }
        fragment.binding.education.layoutOther.toVisible()
        fragment.bindSelectors()
    }
}
