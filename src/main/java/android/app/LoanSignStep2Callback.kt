/*
 * Callback taking a string that ignores it and calls onAlertDismissed on the step-two fragment.
 */
package android.app

import com.valdenia.dsl.presentation.loansigncontract.LoanSignContractStep2Fragment

class LoanSignStep2Callback(private val fragment: LoanSignContractStep2Fragment): (String) -> Unit {

    override fun invoke(it: String) {
        fragment.onAlertDismissed()
    }
}
