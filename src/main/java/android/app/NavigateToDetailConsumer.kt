/*
 * Every emitted Unit navigates the dashboard fragment to the loan submit detail screen through
 * actionToLoanSubmitDetail.
 */
package android.app

import com.valdenia.dsl.presentation.dashboard.GeneralDashboardFragment
import th.or.studentloan.app.R
import io.reactivex.functions.Consumer

class NavigateToDetailConsumer<T>(val fragment: GeneralDashboardFragment) : Consumer<Unit> {
    override fun accept(t: Unit) {
        GeneralDashboardFragment.navigateToLoanSubmit(fragment, R.id.actionToLoanSubmitDetail)
    }
}
