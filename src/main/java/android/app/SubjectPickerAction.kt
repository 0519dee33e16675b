/*
 * Handles a subject choice. It stores the subject in the view model, clears the level, the class
 * year and the class-year list that depend on it, then rebinds the selectors.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment

class SubjectPickerAction(private val fragment: LoanSubmitAcademyFragment) : (SubjectFieldHigherEdu) -> Unit {
    override fun invoke(it: SubjectFieldHigherEdu) {
        fragment.classYears = listOf()
        val vm = fragment.academyViewModel
        vm.selectedSubject = it
        vm.selectedLevel = null
        vm.selectedClassYear = null
        fragment.bindSelectors()
    }
}
