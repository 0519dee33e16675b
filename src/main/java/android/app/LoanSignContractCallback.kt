/*
 * String callback that ignores its argument and makes the sign-contract step 1 fragment go back.
 */
package android.app

import com.valdenia.dsl.presentation.loansigncontract.LoanSignContractStep1Fragment

class LoanSignContractCallback(
    val fragment: LoanSignContractStep1Fragment
) : (String) -> Unit {

    override fun invoke(it: String) {
        fragment.goBack()
    }
}
