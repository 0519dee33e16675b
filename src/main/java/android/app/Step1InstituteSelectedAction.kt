/*
 * Handles an institute picked in step 1 of the student status report: stores it on the academy
 * view model, shows its display name, toggles the other-institute input and refreshes the Next
 * button.
 */
package android.app

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentStep1Fragment

class Step1InstituteSelectedAction(private val fragment: ReportStatusStudentStep1Fragment) :
    (Institute) -> Unit {
    override fun invoke(institute: Institute) {

        // Institute code that switches on the other-institute field and its label below.
        val defaultFlag = "999999"

        fragment.academyViewModel.selectedInstitute = institute

        fragment.binding.selectInstitute.setText(institute.displayName())

        if (institute.code == defaultFlag) {
            //select ไม่ตรงใน list
            fragment.otherInstituteSelected = true
            fragment.binding.edtOtherInstitute.toVisible()
            fragment.binding.tvOtherInstituteLabel.toVisible()
        } else {
            fragment.otherInstituteSelected = false
            fragment.binding.edtOtherInstitute.toGone()
            fragment.binding.tvOtherInstituteLabel.toGone()
        }

        // Runs last so the button state sees both the new selection and otherInstituteSelected.
        fragment.updateNextButtonState()
    }
}
