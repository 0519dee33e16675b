/*
 * Navigates the dashboard fragment to the loan-submit detail destination each time the stream it
 * subscribes to emits a Unit event.
 */
package android.app

import com.valdenia.dsl.presentation.dashboard.GeneralDashboardFragment
import th.or.studentloan.app.R
import io.reactivex.functions.Consumer

class DashboardLoanDetailNavigator<T>(val fragment: GeneralDashboardFragment) : Consumer<Unit> {
    override fun accept(any: Unit) {
        GeneralDashboardFragment.navigateToLoanSubmit(this.fragment, R.id.actionToLoanSubmitDetail)
        return
    }
}
