/*
 * Deferred action that opens the parent form's occupation selector for the occupation widget
 * captured at construction.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslOccupation
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

class OccupationSelectedHandler(private val fragment: LoanSubmitParentFragment, private val occupation: DslOccupation) : () -> Unit {
    override fun invoke() {
        fragment.showOccupationSelector(occupation)
    }
}
