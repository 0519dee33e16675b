package android.app

import android.view.View
import com.valdenia.dsl.presentation.dashboard.GeneralDashboardFragment

/** The general dashboard's retry button (set as `um3(this)`): asks the new-application check again. */
class DashboardClickListener(
    val fragment: GeneralDashboardFragment
) : View.OnClickListener {
    /**
     * Forwards the click to the view model and ignores the clicked view.
     */
    override fun onClick(v: View) {
        fragment.viewModel.checkNewLoanApp()
    }
}
