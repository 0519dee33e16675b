package android.app

import android.view.View
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class LoanSubmitAddressClickListener2(
    private val tabs: AddressTabs,
    private val fragment: LoanSubmitAddressFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Exactly one tab is selected at a time.
        tabs.firstTab.isSelected = false
        tabs.secondTab.isSelected = false
        tabs.thirdTab.isSelected = true
        // Called after the flags change, so the button sees the new selection.
        fragment.updateNextButton()
    }
}
