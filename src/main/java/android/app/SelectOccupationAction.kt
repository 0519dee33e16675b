/*
 * A no-argument callback that asks the parent loan fragment to show the income type selector for
 * the occupation fixed at construction.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslOccupation
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

class SelectOccupationAction(
    private val fragment: LoanSubmitParentFragment,
    private val occupationType: DslOccupation,
) : () -> Unit {

    override fun invoke() {
        fragment.showIncomeTypeSelector(occupationType)
    }
}
