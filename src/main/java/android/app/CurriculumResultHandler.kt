/*
 * Handles a picked curriculum for the academy fragment: a choice with both standardFlag and
 * consistencyFlag true becomes the selection, and its regular year drives loading of class years.
 * Any other choice shows an error dialog instead.
 */
package android.app

import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import th.or.studentloan.app.R

class CurriculumResultHandler(private val fragment: LoanSubmitAcademyFragment) : (SecondEducation) -> Unit {
    override fun invoke(it: SecondEducation) {
        // Emptied in both branches, so a rejected pick leaves no stale year list. A null flag
        // counts as not true and takes the error branch.
        fragment.classYears = emptyList()

        if (it.standardFlag == true && it.consistencyFlag == true) {
            fragment.academyViewModel.apply {
                selectedOption = it
                selectedClassYear = null
                loadClassYears(it.regularYear)
            }
        } else {
            val title = fragment.getString(R.string.loan_submit_academy_curriculum_error_title)
            val error = fragment.getString(R.string.loan_submit_academy_curriculum_error_description)
            fragment.showMessageDialog(title, error)
        }

        fragment.binding.education.layoutOther.toVisible()
        fragment.bindSelectors()
    }
}
