/*
 * Takes the institute chosen in a selection callback and stores it on the fragment's view model.
 * It then clears the subject, level and class-year choices and the year list that depend on it,
 * and rebinds the selectors.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment

class AcademyFilterCallback(
    val fragment: LoanSubmitAcademyFragment
) : (SubjectSelection) -> Unit {

    override fun invoke(selection: SubjectSelection) {
        fragment.classYears = emptyList()
        fragment.academyViewModel.selectedInstitute = selection
        fragment.academyViewModel.selectedSubject = null
        fragment.academyViewModel.selectedLevel = null
        fragment.academyViewModel.selectedClassYear = null
        fragment.bindSelectors()
    }
}
