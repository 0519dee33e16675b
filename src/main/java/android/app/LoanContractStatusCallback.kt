/*
 * Callback taking one string, which it ignores, and calling the fragment's k1 on each invocation.
 */
package android.app

import com.valdenia.dsl.presentation.loancontractstatus.LoanContractStatusFragment

class LoanContractStatusCallback(
    private val fragment: LoanContractStatusFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.k1()
    }
}
