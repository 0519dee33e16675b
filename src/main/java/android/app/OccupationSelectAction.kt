/*
 * Deferred action that, when invoked, has the loan-submit parent fragment show land occupations
 * for the occupation captured at construction.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslOccupation
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

import kotlin.jvm.internal.Lambda

class OccupationSelectAction(
    private val fragment: LoanSubmitParentFragment,
    private val occupation: DslOccupation
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.showLandOccupations(occupation)
    }
}
