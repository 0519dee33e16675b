package android.app

import android.view.View

import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class EditTogglesClickListener(
    private val toggles: AddressToggleViews,
    private val fragment: LoanSubmitAddressFragment
) : View.OnClickListener {
    /**
     * Leaves only the third toggle selected, then refreshes the next button for the new selection.
     */
    override fun onClick(v: View?) {
        toggles.secondToggle.setToggled(false)
        toggles.thirdToggle.setToggled(true)
        toggles.firstToggle.setToggled(false)
        fragment.updateNextButton()
    }
}
