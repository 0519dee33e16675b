/*
 * Callback that takes a string, ignores it, and sends the disbursement detail fragment back.
 */
package android.app

import com.valdenia.dsl.presentation.loansigndisbursementhistory.LoanSignDisbursementDetailFragment

class DisbursementDetailLambda(val fragment: LoanSignDisbursementDetailFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.goBack()
    }
}
