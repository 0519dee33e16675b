/*
 * String-to-Unit function that ignores its string and calls goBack on the disbursement step-one
 * fragment.
 */
package android.app

import com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementStep1Fragment
import kotlin.jvm.functions.Function1

class FragmentRefreshLambda(val fragment: LoanSignDisbursementStep1Fragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.goBack()
    }
}
