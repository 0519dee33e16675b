package android.app

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView

/** The binding of activity_account_history: the toolbar over the navigation host. */
class ActivityAccountHistoryBinding(
    val root: LinearLayout,
    val navHostFragment: FragmentContainerView,
    val toolbar: Toolbar
) : mn {
    override fun a(): View = root
}
