/*
 * A no-argument callback bound to one occupation. Invoking it opens the fragment's selector for
 * that occupation.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslOccupation
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitPersonalFragment

class LoanSubmitOccupationAction(
    private val fragment: LoanSubmitPersonalFragment,
    private val occupation: DslOccupation
) : () -> Unit {

    override fun invoke() = with(fragment) {
        showOccupationSelector(occupation)
    }

}
