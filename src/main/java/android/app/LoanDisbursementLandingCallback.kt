/*
 * A function taking a String that closes the landing screen's activity.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementLandingFragment

class LoanDisbursementLandingCallback constructor(private val fragment: LoanDisbursementLandingFragment) : (String) -> Unit {
    /**
     * The string is ignored, and every call finishes the activity.
     */
    override fun invoke(it: String) {
        with(fragment) {
            finishActivity()
        }
    }
}
