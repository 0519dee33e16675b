/*
 * This RxJava Consumer navigates the landing fragment to the loan-submit detail destination on
 * each emitted Unit.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmit.LoanSubmitLandingFragment
import th.or.studentloan.app.R
import io.reactivex.functions.Consumer

class LoanSubmitDetailNavigator(private val fragment: LoanSubmitLandingFragment): Consumer<Unit> {
    override fun accept(it: Unit?) {
        fragment.navigateTo(R.id.actionToLoanSubmitDetail)
    }
}
