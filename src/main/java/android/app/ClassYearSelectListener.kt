/*
 * Handles a class-year pick on the first step of the report screen by storing it in the fragment's
 * view model, showing its name, revealing the province section and rechecking the next button.
 */
package android.app

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentStep1Fragment

class ClassYearSelectListener(private val fragment: ReportStatusStudentStep1Fragment) :
    (ClassYearItem) -> Unit {
    override fun invoke(classYear: ClassYearItem) {
        fragment.academyViewModel.selectedSemester = classYear
        fragment.binding.selectClassYear.setText(classYear.classYearName)
        // Only the OTH code shows the free-text class-year field, and picking any other year hides
        // it again.
        if (classYear.classYearCode == "OTH") {
            fragment.binding.edtOtherClassYear.toVisible()
        } else {
            fragment.binding.edtOtherClassYear.toGone()
        }
        fragment.binding.layoutProvince.toVisible()
        fragment.updateNextButtonState()
    }
}
