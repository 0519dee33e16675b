/*
 * Reacts to the loading state of a payment frequency list for the loan contract account screen.
 * Loading shows a spinner. Success fills the refund radio group with one button per frequency and
 * checks either the last input or "S". Error shows an alert built from the throwable.
 */
package android.app

import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loancontract.LoanContractAccountFragment
import th.or.studentloan.app.R

class LoanContractObserver(
    val fragment: LoanContractAccountFragment
) : xg<Resource<List<PaymentFrequency>>> {
    /**
     * The list is also stored in tabList, so the fragment can later map a selection back to its
     * frequency.
     */
    override fun a(resource: Resource<List<PaymentFrequency>>) {
        val fragment = this.fragment
        if (resource is Resource.Loading) {
            fragment.showLoading()
        } else if (resource is Resource.Success) {
            fragment.dismissLoading()
            val data = resource.data
            fragment.tabList = data
            var index = 0
            for (obj in data) {
                val nextIndex = index + 1
                val radioButton = RadioButton(fragment.mContext)
                // Each button's id is its position in the list (0, 1, 2, …); the later check calls
                // rely on this, since they pass a list index as the view id.
                radioButton.id = index
                radioButton.text = obj.dropdownName
                val dimension = fragment.D().getDimension(R.dimen.dp8).toInt()
                radioButton.setPadding(dimension, 0, dimension, 0)
                radioButton.setButtonDrawable(R.drawable.selector_radio)
                // Full width (-1, MATCH_PARENT) and content height (-2, WRAP_CONTENT), with dp8
                // above and below each button.
                val layoutParams = RelativeLayout.LayoutParams(-1, -2)
                val dimension2 = fragment.D().getDimension(R.dimen.dp8).toInt()
                layoutParams.setMargins(0, dimension2, 0, dimension2)
                radioButton.layoutParams = layoutParams
                fragment.binding.refund.divider12.findViewById<RadioGroup>(R.id.radio_group).addView(radioButton)
                index = nextIndex
            }
            val str = fragment.lastInput
            // A null or empty lastInput counts as no previous choice.
            if (str != null && str != "") {
                // For example, if lastInput matches the third frequency, index 2 is returned and
                // the button whose id is 2 becomes checked.
                val indexOfItem = fragment.indexOfItem(str)
                fragment.binding.refund.divider12.findViewById<RadioGroup>(R.id.radio_group).check(indexOfItem)
            } else {
                // Without a previous input the "S" option is selected
                val indexOfItem2 = fragment.indexOfItem("S")
                fragment.binding.refund.divider12.findViewById<RadioGroup>(R.id.radio_group).check(indexOfItem2)
            }
        } else if (resource is Resource.Error) {
            fragment.dismissLoading()
            val error = resource.throwable.toError()
            // The alert's string callback is given to a function that ignores it, so closing the
            // alert has no further effect.
            fragment.showAlert(error.resultCode, error.desc) { NoOpStringConsumer8(it) }
        }
    }
}
