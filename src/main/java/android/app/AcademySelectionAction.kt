/*
 * Handles choosing an academy item: the view model takes it as personalInfo, drops every selection
 * that depended on the earlier choice and requests semesters for it; the fragment then reveals and
 * refreshes its education fields.
 */
package android.app

import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment

class AcademySelectionAction(
    private val fragment: LoanSubmitAcademyFragment
) : (MasterDataItem) -> Unit {
    override fun invoke(academy: MasterDataItem) {
        // Selections are cleared before loadSemesters and bindSelectors run, so neither of them
        // sees values left over from a previously chosen academy.
        fragment.academyViewModel.apply {
            personalInfo = academy
            selectedSemester = null
            loanInfo = null
            selectedAcademy = null
            selectedInstitute = null
            selectedSubject = null
            selectedLevel = null
            selectedType = null
            selectedGroup = null
            selectedStatus = null
            selectedOption = null
            selectedClassYear = null
            loadSemesters(
                academicYear = parentInfo?.display.orEmpty(),
                educationSubLevel = academy.code.orEmpty(),
                educationTypeCode = academy.shortDesc.orEmpty()
            )
        }
        fragment.binding.education.layoutEducationName.toVisible()
        fragment.updateEducationLayouts(academy.shortDesc)
        fragment.bindSelectors()
    }
}
