/*
 * A deferred action that, when invoked, opens the parent fragment's income type selector for the
 * occupation captured at construction.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslOccupation
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

class OccupationSelectedCallback (
    private val fragment: LoanSubmitParentFragment,
    private val occupation: DslOccupation
) : () -> Unit {
    override fun invoke() {
        fragment.showIncomeTypeSelector(occupation)
    }
}
