package android.app

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

/** The binding of activity_account_info: the navigation host and b, the toolbar. */
class of2(
    val rootView: ConstraintLayout,
    val navHostFragment: FragmentContainerView,
    val b: Toolbar
) : mn {
    override fun a(): View = rootView
}
