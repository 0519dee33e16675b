package android.app

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentStep1Fragment

/**
 * Selection Handler สำหรับ Class Year Selection
 *
 * ทำหน้าที่เป็น Consumer (function type) เพื่อรับ callback เมื่อเลือก class year
 */
class ReportStatusStudentStep1SelectionHandler(
    private val fragment: ReportStatusStudentStep1Fragment
) : (Province) -> Unit {
    /**
     * A missing academy filter or academy is sent as empty strings, so institutes are reloaded on
     * every selection.
     */
    override fun invoke(selectedClassYear: Province) {
        // Set classYear
        fragment.academyViewModel.selectedClassYear = selectedClassYear

        // Reload institutes
        fragment.academyViewModel.loadInstitutes(
            academicYear = fragment.academyViewModel.selectedAcademyFilter?.display ?: "",
            dummyFlag = "Y",
            educationSubLevel = fragment.academyViewModel.selectedAcademy?.code ?: "",
            educationTypeCode = fragment.academyViewModel.selectedAcademy?.shortDesc ?: ""
        )

        // Update UI
        fragment.binding.run {
            selectProvince.setText(selectedClassYear.display)
            layoutEducationName.toVisible()
            arrowIcon.rotate()
            edtOtherInstitute.toGone()
            // Clears the hidden text too, so an old typed institute does not carry over to the new
            // class year.
            edtOtherInstitute.setText("")
            tvOtherInstituteLabel.toGone()
        }

        // Invalidate institute selection (เพราะ class year เปลี่ยน)
        fragment.academyViewModel.selectedInstitute = null
        // Must run after selectedInstitute is cleared, or it would judge the previous institute.
        fragment.updateNextButtonState()
    }
}
