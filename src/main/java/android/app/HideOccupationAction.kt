package android.app

import androidx.constraintlayout.widget.ConstraintLayout
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.platform.widget.DslOccupation
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.core.platform.widget.DslUserInfo
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment
import th.or.studentloan.app.R

/**
 * Callback that hides a parent's (or the representative's) occupation card and the personal info
 * container, then resets the occupation picker to the fragment's flagged options with nothing
 * shown in it.
 */
class HideOccupationAction(private val occupation: DslOccupation, private val userInfo: DslUserInfo, private val fragment: LoanSubmitParentFragment) : () -> Unit {
    override fun invoke() {
        occupation.toGone()
        userInfo.findViewById<ConstraintLayout>(R.id.clPersonalInfoContainer).toGone()
        occupation.setOccupationOptions(fragment.occupationsWithFlag)
        with(occupation) {
            findViewById<DslSelect>(R.id.selectOccupation).setText(null)
        }
    }
}
