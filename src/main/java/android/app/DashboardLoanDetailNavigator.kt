package android.app

import com.valdenia.dsl.presentation.dashboard.GeneralDashboardFragment
import th.or.studentloan.app.R

class DashboardLoanDetailNavigator<T>(val fragment: GeneralDashboardFragment) : ValueConsumer<Unit> {
    /**
     * The Unit carries no data; each emission opens the loan submit detail.
     */
    override fun accept(any: Unit) {
        GeneralDashboardFragment.navigateToLoanSubmit(this.fragment, R.id.actionToLoanSubmitDetail)
        return
    }
}
