package android.app

import com.valdenia.dsl.presentation.dashboard.GeneralDashboardFragment
import th.or.studentloan.app.R

/** The "may not apply now" section's detail button: the loan application, at its detail. */
class vm3(private val fragment: GeneralDashboardFragment) : oj5<Unit> {
    override fun accept(t: Unit) = GeneralDashboardFragment.navigateToLoanSubmit(fragment, R.id.actionToLoanSubmitDetail)
}
