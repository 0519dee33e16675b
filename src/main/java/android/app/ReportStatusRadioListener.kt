/*
 * Maps the two radio buttons of the student report-status step-one screen to academic year codes.
 * The first button stores features[0].code and the second stores features[1].code in the
 * fragment's shared view model. Either choice then makes the fragment refresh its next button.
 */
package android.app

import android.widget.RadioGroup
import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentStep1Fragment
import th.or.studentloan.app.R

class ReportStatusRadioListener(
    private val fragment: ReportStatusStudentStep1Fragment,
    private val features: List<MasterDataInfo>,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any other id, such as -1 after the group is cleared, changes nothing; choosing
        // radioButton2 needs at least two features, or indexing throws.
        when (checkedId) {
            R.id.radioButton1 -> {
                fragment.shareViewModel.academicYear = features[0].code

                fragment.updateNextButtonState()
            }
            R.id.radioButton2 -> {
                fragment.shareViewModel.academicYear = features[1].code

                fragment.updateNextButtonState()
            }
        }
    }


}
