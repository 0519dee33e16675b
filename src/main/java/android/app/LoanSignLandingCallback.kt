/*
 * String callback that ignores its message and calls finishActivity on the landing fragment when
 * invoked.
 */
package android.app

import com.valdenia.dsl.presentation.loansigncontract.LoanSignContractLandingFragment

class LoanSignLandingCallback(
    private val handler: LoanSignContractLandingFragment
) : (String) -> Unit {
    override fun invoke(msg: String) { handler.finishActivity() }

}
