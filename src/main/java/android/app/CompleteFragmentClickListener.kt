/*
 * Click listener that ignores the clicked view and asks the address-complete fragment to finish
 * its activity.
 */
package android.app

import android.view.View

import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressCompleteFragment

class CompleteFragmentClickListener(val fragment: LoanSubmitAddressCompleteFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.finishActivity()
}
