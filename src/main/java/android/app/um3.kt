package android.app

import android.view.View
import com.valdenia.dsl.presentation.dashboard.GeneralDashboardFragment

/** The general dashboard's retry button: asks the new-application check again. */
class um3(private val fragment: GeneralDashboardFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.viewModel.checkNewLoanApp()
}
