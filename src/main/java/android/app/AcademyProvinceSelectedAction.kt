package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment

/**
 * The academy step's picked province: the institute and what hangs on it are cleared and the
 * level's institutes in that province are asked for (academic year, level and type as chosen).
 */
class AcademyProvinceSelectedAction(private val fragment: LoanSubmitAcademyFragment) : (Province) -> Unit {
    override fun invoke(province: Province) {
        fragment.institutes = emptyList()
        fragment.academyViewModel.apply {
            loanInfo = province
            selectedAcademy = null
            selectedInstitute = null
            selectedSubject = null
            selectedLevel = null
            selectedType = null
            selectedGroup = null
            selectedStatus = null
            selectedOption = null
            selectedClassYear = null
            loadInstitutes(
                parentInfo?.display.orEmpty(),
                "Y",
                personalInfo?.code.orEmpty(),
                personalInfo?.shortDesc.orEmpty()
            )
        }
        fragment.bindSelectors()
    }
}
