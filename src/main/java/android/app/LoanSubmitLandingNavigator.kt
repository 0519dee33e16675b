/*
 * An RxJava consumer that, on each emitted Unit, navigates the loan submit landing screen to the
 * loan submit detail destination.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmit.LoanSubmitLandingFragment
import kotlin.Unit
import th.or.studentloan.app.R
import io.reactivex.functions.Consumer

class LoanSubmitLandingNavigator(
    val fragment: LoanSubmitLandingFragment
) : Consumer<Unit> {
    override fun accept(t: Unit) {
        fragment.navigateTo(R.id.actionToLoanSubmitDetail)
    }
}
