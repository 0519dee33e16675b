/*
 * Wraps one DslOccupation as a no-argument action; invoking it opens the personal fragment's
 * occupation selector for that occupation.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslOccupation
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitPersonalFragment

class PersonalOccupationLambda(
    private val fragment: LoanSubmitPersonalFragment,
    private val occupation: DslOccupation,
): () -> Unit {
    override fun invoke() {
        fragment.showOccupationSelector(occupation)
    }
}
