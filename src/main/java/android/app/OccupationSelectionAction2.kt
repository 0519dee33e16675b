/*
 * When invoked, opens the fragment's land-occupation list for the occupation captured at
 * construction.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslOccupation
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

class OccupationSelectionAction2(
    private val fragment: LoanSubmitParentFragment,
    private val occupation: DslOccupation,
) : () -> Unit {

    override fun invoke() {
        fragment.showLandOccupations(occupation)
    }
}
