package android.app

import android.view.View
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment
import com.valdenia.dsl.core.extension.toGone

class WorkAddressToggleListener(
    val fragment: LoanSubmitAddressFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            // Leaves only the no-work-address radio checked and hides the work address form before
            // the next button is re-evaluated.
            binding.work.radioNoWorkAddress.setRadioChecked(true)
            binding.work.radioWorkAddress.setRadioChecked(false)
            binding.work.radioWorkAddressAlt.setRadioChecked(false)
            binding.work.layoutAddWorkAddressInfo.toGone()
            updateNextButton()
        }
    }
}
