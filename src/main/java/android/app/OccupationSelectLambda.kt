/*
 * Wraps a deferred call that shows business occupations for the captured occupation on the
 * personal-info fragment, taking no arguments.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslOccupation
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitPersonalFragment

class OccupationSelectLambda(
    private val fragment: LoanSubmitPersonalFragment,
    private val occupation: DslOccupation
) : () -> Unit {

    override fun invoke() {
        fragment.showBusinessOccupations(occupation)
    }
}
