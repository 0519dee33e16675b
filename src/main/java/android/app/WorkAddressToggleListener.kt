package android.app

import android.view.View
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment
import com.valdenia.dsl.core.extension.toGone

class WorkAddressToggleListener(
    val fragment: LoanSubmitAddressFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            // Leaves only the house-register radio checked and hides the work address form before
            // the next button is re-evaluated.
            binding.work.p.setChecked(true)
            binding.work.n.setChecked(false)
            binding.work.o.setChecked(false)
            binding.work.layoutAddWorkAddressInfo.toGone()
            updateNextButton()
        }
    }
}
