/*
 * Wraps one DslOccupation as a no-argument action; invoking it asks the parent fragment to show
 * business occupations for it.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslOccupation
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

class ParentOccupationLambda(
    private val fragment: LoanSubmitParentFragment,
    private val occupation: DslOccupation
): () -> Unit {
    override fun invoke() {
        fragment.showBusinessOccupations(occupation)
    }
}
