/*
 * Unchecks tabs.c and tabs.b and checks tabs.d. Only after that does it ask the fragment to
 * refresh its next button, so the refresh runs on the new selection.
 */
package android.app

import android.view.View
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class LoanSubmitAddressClickListener2(
    private val tabs: mp2,
    private val fragment: LoanSubmitAddressFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        tabs.c.setChecked(false)
        tabs.b.setChecked(false)
        tabs.d.setChecked(true)
        fragment.updateNextButton()
    }
}
