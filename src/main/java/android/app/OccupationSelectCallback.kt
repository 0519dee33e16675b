/*
 * No-argument callback that asks the personal loan fragment to show land occupations for the
 * occupation captured at construction.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslOccupation
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitPersonalFragment

class OccupationSelectCallback(val fragment: LoanSubmitPersonalFragment, val occupation: DslOccupation) : () -> Unit {
    override fun invoke() {
        fragment.showLandOccupations(occupation)
    }
}
