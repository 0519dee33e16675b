package android.app

import com.valdenia.dsl.presentation.dashboard.GeneralDashboardFragment
import th.or.studentloan.app.R
import io.reactivex.functions.Consumer

/** The general dashboard's request-loan button: the loan application, at its information screen. */
class wm3(private val fragment: GeneralDashboardFragment) : Consumer<Unit> {
    override fun accept(t: Unit) = GeneralDashboardFragment.navigateToLoanSubmit(fragment, R.id.nextToLoanSubmitInfo)
}
