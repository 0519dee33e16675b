/*
 * Resets the father's occupation field. It makes the card visible and swaps its options for
 * occupationsWithoutFlag, then clears the text shown in the select view.
 */
package android.app

import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment
import th.or.studentloan.app.R

class LoanSubmitOccupationResetAction(
    private val occupationView: PersonalInfoViews,
    private val fragment: LoanSubmitParentFragment
) : Function0<Unit> {
    override fun invoke() {
        occupationView.cvOccupationFather.toVisible()
        fragment.binding.personal.occupationFather
            .setOccupationOptions(fragment.occupationsWithoutFlag)
        fragment.binding.personal.occupationFather
            .findViewById<DslSelect>(R.id.selectOccupation)
            .setText(null)
        // Clearing selectedOccupation as well as the text means a choice made from the old options
        // list is not kept.
        fragment.binding.personal.occupationFather.selectedOccupation = null
    }


}
