/*
 * Adapts fragment navigation into an RxJava Consumer, so each emitted value opens the loan submit
 * detail destination.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementLandingFragment

import th.or.studentloan.app.R
import io.reactivex.functions.Consumer

class SubmitDetailNavigator<in T>(private val fragment: LoanDisbursementLandingFragment) : Consumer<Unit> {
    override fun accept(t: Unit?) {
        fragment.navigateTo(R.id.actionToLoanSubmitDetail)
    }
}
