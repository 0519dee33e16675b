/*
 * When invoked, this shows the mother's occupation card from occupationBinding. It then resets the
 * fragment's own mother occupation card: its options become occupationsWithoutFlag, the select's
 * text is cleared and selectedOccupation is set to null.
 */
package android.app

import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment
import th.or.studentloan.app.R

class OccupationResetLambda(
        private val occupationBinding: OccupationBinding,
        private val fragment: LoanSubmitParentFragment
): Function0<Unit>  {
    override fun invoke() = fragment.run {
        occupationBinding.cvOccupationMother.toVisible()
        with(binding.layoutMotherInfo.cvOccupationMother) {
            setOccupationOptions(occupationsWithoutFlag)
            findViewById<DslSelect>(R.id.selectOccupation).setText(null)
            selectedOccupation = null
        }
    }
}
