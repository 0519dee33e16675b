package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

/**
 * The work card's "as the current address" choice (the first commit's second WorkAddressClickListener, named
 * apart from the add-work-address choice's).
 */
class WorkAddressCurrentClickListener(private val fragment: LoanSubmitAddressFragment) : View.OnClickListener {
    override fun onClick(view: View?): Unit = fragment.run {
        // The three options act as one choice: ticking Yes clears the other two and hides the
        // extra work address form.
        binding.work.radioButtonWorkCurrentAddress.setChecked(true)
        binding.work.radioButtonWorkOtherAddress.setChecked(false)
        binding.work.radioButtonWorkRegisterAddress.setChecked(false)

        binding.work.layoutAddWorkAddressInfo.toGone()

        // The choice changed, so the next button's state is checked again.
        updateNextButton()
    }
}
