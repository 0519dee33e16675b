/*
 * A no-argument callback that holds one occupation and, when invoked, asks the personal loan
 * fragment to show its business occupations.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslOccupation
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitPersonalFragment

class PersonalOccupationSelectedLambda(
    private val fragment: LoanSubmitPersonalFragment,
    private val occupation: DslOccupation
) : () -> Unit {
    override fun invoke() {
        fragment.showBusinessOccupations(occupation)
    }
}
