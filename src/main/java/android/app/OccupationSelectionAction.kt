/*
 * Deferred action that, when invoked, asks the parent-loan fragment to show business occupations
 * for the occupation captured at construction.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslOccupation
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

class OccupationSelectionAction(
    private val fragment: LoanSubmitParentFragment,
    private val occupation: DslOccupation
) : Function0<Unit> {

    override fun invoke() {
        fragment.showBusinessOccupations(occupation)
    }
}
