/*
 * Whenever the observed Boolean changes, re-checks whether the loan contract confirm action is
 * enabled, and ignores the value itself.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.presentation.loancontract.LoanContractAccountFragment

class LoanContractAccountObserver3(val fragment: LoanContractAccountFragment) : Observer<Boolean> {

    override fun onChanged(it: Boolean) {
        fragment.updateConfirmEnabled()
    }
}
