/*
 * This callback sets the father-info radio button in the representative section. When true is
 * passed, it hides the button and marks it not shown. When false is passed, it shows the button
 * again.
 */
package android.app

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

class FatherInfoToggleLambda(
    private val fragment: LoanSubmitParentFragment,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            fragment.binding.representative.radioButtonFatherInfo.toGone()
            fragment.isFatherInfoShown = false
            // A hidden button must not stay selected, so it is unchecked and the chosen
            // representative type is cleared.
            if (fragment.binding.representative.radioButtonFatherInfo.checked) {
                fragment.binding.representative.radioButtonFatherInfo.setChecked(false)
                fragment.representativeType = ""
                return
            }
        } else {
            fragment.binding.representative.radioButtonFatherInfo.toVisible()
        }
    }
}
