package android.app

import android.view.View
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class LoanSubmitAddressClickListener(
    private val binding: LoanSubmitAddressBinding,
    private val fragment: LoanSubmitAddressFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The three address options are kept mutually exclusive by hand, then the next button is
        // re-evaluated.
        binding.homeAddressOption.setChecked(true)
        binding.otherAddressOption.setChecked(false)
        binding.registeredAddressOption.setChecked(false)
        fragment.updateNextButton()
    }
}
