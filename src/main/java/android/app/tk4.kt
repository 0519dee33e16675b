package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

/**
 * The work card's "as the current address" choice: it alone is checked, the address form is
 * hidden and Next is checked again (what WorkAddressClickListener.2.kt does under the other
 * layout's names).
 */
class tk4(private val fragment: LoanSubmitAddressFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val work = fragment.binding.g
        work.o.setChecked(true)
        work.n.setChecked(false)
        work.p.setChecked(false)
        work.m.toGone()
        fragment.updateNextButton()
    }
}
