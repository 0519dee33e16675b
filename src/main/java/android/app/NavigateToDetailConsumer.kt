package android.app

import com.valdenia.dsl.presentation.dashboard.GeneralDashboardFragment
import th.or.studentloan.app.R

/**
 * Each emission navigates through the loan-submit detail action; the emitted value is not read.
 */
class NavigateToDetailConsumer<T>(val fragment: GeneralDashboardFragment) : oj5<Unit> {
    override fun accept(t: Unit) {
        GeneralDashboardFragment.navigateToLoanSubmit(fragment, R.id.actionToLoanSubmitDetail)
    }
}
