/*
 * Sets n checked and o and p unchecked in the work section, then shows the add-work-address
 * fields.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class WorkAddressClickListener(
    private val fragment: LoanSubmitAddressFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.binding.work.n.setChecked(true)
        fragment.binding.work.o.setChecked(false)
        fragment.binding.work.p.setChecked(false)
        fragment.binding.work.layoutAddWorkAddressInfo.toVisible()
        // Runs last so the button state reflects the new selection.
        fragment.updateNextButton()
    }
}
