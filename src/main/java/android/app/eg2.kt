package android.app

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

/** The views of a staff activity (activity_internal_track_debt, activity_internal_search): the navigation host and b, the toolbar. */
class eg2(
    val root: ConstraintLayout,
    val navHostFragment: FragmentContainerView,
    val b: Toolbar
) : mn {
    override fun a() = root
}
