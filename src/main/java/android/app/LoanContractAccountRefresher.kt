/*
 * Function object that reloads the fragment's accounts; the account number argument is ignored.
 */
package android.app

import com.valdenia.dsl.presentation.loancontract.LoanContractAccountFragment

class LoanContractAccountRefresher(
    val fragment: LoanContractAccountFragment
) : (String) -> Unit {
    override fun invoke(accountNumber: String) {
        fragment.refreshAccounts()
    }
}
