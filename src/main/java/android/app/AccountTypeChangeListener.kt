/*
 * Reacts to a radio selection change by pushing a dropdown code into the account view model's
 * error message.
 */
package android.app

import android.widget.RadioGroup
import com.valdenia.dsl.presentation.loancontract.LoanContractAccountFragment

class AccountTypeChangeListener(private val fragment: LoanContractAccountFragment) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The checked id is used directly as the index into tabList, and a null dropdownCode is
        // replaced with an empty string before the update.
        fragment.accountViewModel.errorMessage.update(fragment.tabList.get(checkedId).dropdownCode ?: "")
    }
}
