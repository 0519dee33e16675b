/*
 * Holds the views of the user-info editing layout. a() returns the root ConstraintLayout, and b
 * gives the toolbar.
 */
package android.app

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

/** The views of activity_edit_user_info: b the toolbar. */
class vf2(
    private val rootView: ConstraintLayout,
    navHostFragment: FragmentContainerView,
    val b: Toolbar
) : mn {
    override fun a(): View = rootView
}
