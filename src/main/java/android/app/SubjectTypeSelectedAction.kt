package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment

/** A picked vocational subject type: its field, job and class year are chosen again. */
class SubjectTypeSelectedAction(private val fragment: LoanSubmitAcademyFragment) : (VocationalEducation2) -> Unit {
    override fun invoke(type: VocationalEducation2) {
        fragment.classYears = emptyList()
        fragment.academyViewModel.apply {
            selectedType = type
            selectedGroup = null
            selectedStatus = null
            selectedClassYear = null
        }
        fragment.bindSelectors()
    }
}
