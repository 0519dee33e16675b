/*
 * Handles a click on the current-address option for residence on the loan address form: it selects
 * that option, hides the residence edit block, and in the work and delivery sections hides and
 * unchecks their current-address buttons before re-evaluating the Next button.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class LoanSubmitCurrentAddressClickListener(val fragment: LoanSubmitAddressFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val loanSubmitAddressFragment = this.fragment
        val binding = loanSubmitAddressFragment.binding
        // Residence set to the house-register address: the choice is checked here and the alternative
        // cleared, so only one stays selected.
        val layoutResidenceAddressOptions = binding.residence
        val radioButtonResidenceCurrentAddress = layoutResidenceAddressOptions.e
        radioButtonResidenceCurrentAddress.setChecked(true)
        val radioButtonResidenceOther = layoutResidenceAddressOptions.d
        radioButtonResidenceOther.setChecked(false)
        val layoutEditCurrentAddressInfo = layoutResidenceAddressOptions.layoutEditCurrentAddressInfo
        // Hidden while the current address is chosen for residence.
        layoutEditCurrentAddressInfo.toGone()
        val layoutWorkAddressOptions = binding.work
        val radioButtonWorkCurrentAddress = layoutWorkAddressOptions.radioButtonWorkCurrentAddress
        // Work and delivery lose their current-address button, and the unchecking that follows
        // keeps a hidden option from staying selected.
        radioButtonWorkCurrentAddress.toGone()
        val radioButtonWorkCurrentAddress2 = layoutWorkAddressOptions.radioButtonWorkCurrentAddress
        radioButtonWorkCurrentAddress2.setChecked(false)
        val layoutDeliveryAddressOptions = binding.delivery
        val radioButtonDeliveryCurrentAddress = layoutDeliveryAddressOptions.radioButtonDeliveryCurrentAddress
        radioButtonDeliveryCurrentAddress.toGone()
        val radioButtonDeliveryCurrentAddress2 = layoutDeliveryAddressOptions.radioButtonDeliveryCurrentAddress
        radioButtonDeliveryCurrentAddress2.setChecked(false)
        // Called last, after every radio state is settled, so the button reflects the final
        // selection.
        loanSubmitAddressFragment.updateNextButton()
        return
    }
}
