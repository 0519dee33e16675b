/*
 * When invoked, asks the personal loan-submit fragment to show its income type selector for the
 * occupation captured when this action was built.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslOccupation
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitPersonalFragment

import kotlin.jvm.internal.Lambda

class PersonalOccupationSelectAction(
    private val fragment: LoanSubmitPersonalFragment,
    private val occupation: DslOccupation
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.showIncomeTypeSelector(occupation)
    }
}
