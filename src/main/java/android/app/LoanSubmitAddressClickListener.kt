/*
 * Checks c and unchecks d and b, so exactly one of the three is set, then asks the fragment to
 * update its Next button.
 */
package android.app

import android.view.View
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class LoanSubmitAddressClickListener(
    private val binding: mp2,
    private val fragment: LoanSubmitAddressFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.c.setChecked(true)
        binding.d.setChecked(false)
        binding.b.setChecked(false)
        fragment.updateNextButton()
    }
}
