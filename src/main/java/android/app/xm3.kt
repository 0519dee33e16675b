package android.app

import com.valdenia.dsl.presentation.dashboard.GeneralDashboardFragment

/** The in-progress section's continue button: the loan application, at the step its status calls for. */
class xm3(private val fragment: GeneralDashboardFragment) : oj5<Unit> {
    override fun accept(t: Unit) = GeneralDashboardFragment.navigateToLoanSubmit(fragment, getActionId(fragment.greetingText))
}
