/*
 * Hides the mother option on the parent fragment when given true and shows it when given false.
 * Hiding also unchecks the option if it was checked and clears representativeType, so a hidden
 * option never stays chosen.
 */
package android.app

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

class RepresentativeToggleHandler(private val fragment: LoanSubmitParentFragment) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        if (booleanValue) {
            val motherInfo = fragment.binding.representative.radioButtonMotherInfo
            motherInfo.toGone()
            if (fragment.binding.representative.radioButtonMotherInfo.checked) {
                fragment.binding.representative.radioButtonMotherInfo.setChecked(false)
                fragment.representativeType = ""
            }
        } else {
            val motherInfo = fragment.binding.representative.radioButtonMotherInfo
            // Showing the option again does not restore an earlier check.
            motherInfo.toVisible()
        }
    }
}
