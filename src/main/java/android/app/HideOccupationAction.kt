package android.app

import androidx.constraintlayout.widget.ConstraintLayout
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.core.platform.widget.DslUserInfo
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment
import th.or.studentloan.app.R

/**
 * Callback that hides the father's occupation card and the personal info container, then resets
 * the occupation picker to the fragment's flagged options with nothing selected.
 */
class HideOccupationAction(private val viewHolder: PersonalInfoViews, private val userInfo: DslUserInfo, private val fragment: LoanSubmitParentFragment) : () -> Unit {
    override fun invoke() {
        viewHolder.cvOccupationFather.toGone()
        (userInfo.findCachedViewById(R.id.clPersonalInfoContainer) as ConstraintLayout).toGone()
        fragment.binding.layoutPersonalInfo.userInfo.setOccupationOptions(fragment.occupationsWithFlag)
        with(fragment.binding.layoutPersonalInfo.userInfo) {
            (findCachedViewById(R.id.selectOccupation) as DslSelect).setText(null)
            selectedOccupation = null
        }
    }
}
