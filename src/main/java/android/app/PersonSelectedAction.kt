package android.app

import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentStep1Fragment

/**
 * Applies the selected item to the view model and the institution field.
 *
 */
internal class PersonSelectedAction(private val fragment: ReportStatusStudentStep1Fragment) : (MasterDataInfo) -> Unit {
    /**
     * The Next button state is refreshed last, after the selection and status have been updated.
     */
    override fun invoke(it: MasterDataInfo) {
        fragment.academyViewModel.selectedAcademy = it
        fragment.binding.selectEducation.setText(it.display)
        fragment.academyViewModel.loadSemesters("N")
        fragment.updateNextButtonState()
    }
}
