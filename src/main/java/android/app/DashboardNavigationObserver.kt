/*
 * Chooses the next screen when the dashboard emits a Unit event, branching on the fragment's
 * greetingText.
 */
package android.app

import com.valdenia.dsl.presentation.dashboard.GeneralDashboardFragment

import th.or.studentloan.app.R
import io.reactivex.functions.Consumer

class DashboardNavigationObserver(private val fragment: GeneralDashboardFragment) : Consumer<Unit> {
    override fun accept(t: Unit) {
        // A "CT_CMPLT" status goes straight to loan disbursement, and any other status becomes an
        // action id for loan submission.
        if (fragment.greetingText == "CT_CMPLT") {
            fragment.navigate(R.id.actionToLoanDisbursement)
            return
        }
        GeneralDashboardFragment.navigateToLoanSubmit(
            fragment,
            actionIdForStatus(fragment.greetingText)
        )
    }
}
