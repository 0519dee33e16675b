package android.app

import android.view.View

import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class EditTogglesClickListener(
    private val toggles: mp2,
    private val fragment: LoanSubmitAddressFragment
) : View.OnClickListener {
    /**
     * Leaves only the current-address choice selected, then refreshes the next button for the new selection.
     */
    override fun onClick(v: View?) {
        toggles.c.setChecked(false)
        toggles.b.setChecked(true)
        toggles.d.setChecked(false)
        fragment.updateNextButton()
    }
}
