/*
 * A no-argument callback that holds one occupation and, when invoked, asks the parent loan
 * fragment to show its income type selector.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslOccupation
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

class OccupationSelectedLambda(
    private val fragment: LoanSubmitParentFragment,
    private val occupation: DslOccupation,
) : () -> Unit {
    override fun invoke() {
        fragment.showIncomeTypeSelector(occupation)
    }
}
