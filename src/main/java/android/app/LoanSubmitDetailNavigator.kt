package android.app

import com.valdenia.dsl.presentation.loansubmit.LoanSubmitLandingFragment
import th.or.studentloan.app.R

/**
 * The emitted value carries nothing; any emission, even null, opens the loan submit detail screen.
 */
class LoanSubmitDetailNavigator(private val fragment: LoanSubmitLandingFragment): oj5<Unit> {
    override fun accept(it: Unit?) {
        fragment.navigateTo(R.id.actionToLoanSubmitDetail)
    }
}
