package android.app

import com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementStep1Fragment

/** Closes an alert of sign-disbursement step 1 by going back. */
class LoanSignDisbursementCallback(val fragment: LoanSignDisbursementStep1Fragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.goBack()
    }
}
