package android.app

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView

/** The views of activity_loan_history: the toolbar over the nav host; LoanHistoryActivity binds it by hand. */
class ActivityLoanHistoryBinding(
    val root: LinearLayout,
    val navHostFragment: FragmentContainerView,
    val toolbar: Toolbar
) : mn {
    override fun a(): View = root
}
