/*
 * Collapses the representative occupation section and resets the personal occupation picker. It
 * hides the occupation card and the personal container inside the user info, and restores the
 * option list to occupationsWithFlag. It then clears both the shown text and the selected
 * occupation, so no earlier choice remains.
 */
package android.app

import androidx.constraintlayout.widget.ConstraintLayout
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.core.platform.widget.DslUserInfo
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment
import th.or.studentloan.app.R

class OccupationHideAction(
    private val layoutBinding: RepresentativeBinding,
    private val userInfo: DslUserInfo,
    private val fragment: LoanSubmitParentFragment
) : () -> Unit {

    override fun invoke() {
        with(layoutBinding) {
            cvOccupationRepresentative.toGone()
            (userInfo.findCachedViewById(R.id.clPersonalInfoContainer) as ConstraintLayout).toGone()
            fragment.binding.personalForm.occupationInfo.setOccupationOptions(fragment.occupationsWithFlag)
            (fragment.binding.personalForm.occupationInfo.findCachedViewById(R.id.selectOccupation) as DslSelect).setText(null)
            fragment.binding.personalForm.occupationInfo.selectedOccupation = null
        }
    }
}
