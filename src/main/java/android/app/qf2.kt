package android.app

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView

/** The adjustment history activity's binding (activity_adjustment_history): b the toolbar. */
class qf2(
    val rootView: LinearLayout,
    val navHostFragment: FragmentContainerView,
    val b: Toolbar
) : mn {
    override fun a(): View = rootView
}
