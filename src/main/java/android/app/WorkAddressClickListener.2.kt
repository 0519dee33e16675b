package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class WorkAddressClickListener(private val fragment: LoanSubmitAddressFragment) : View.OnClickListener {
    override fun onClick(view: View?) = fragment.run {
        // The three options act as one choice: ticking Yes clears the other two and hides the
        // extra work address form.
        binding.work.optionYes.isChecked = true
        binding.work.optionNo.isChecked = false
        binding.work.optionOther.isChecked = false

        binding.work.layoutAddWorkAddressInfo.toGone()

        // The choice changed, so the next button's state is checked again.
        updateNextButton()
    }
}
