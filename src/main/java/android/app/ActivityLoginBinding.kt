/*
 * Wraps an already-inflated activity_login view: its root, navigation host and toolbar.
 */
package android.app

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import th.or.studentloan.app.R

/** The views of activity_login. */
class ActivityLoginBinding(
    val root: ConstraintLayout,
    val navHostFragment: FragmentContainerView,
    val toolbar: Toolbar
) : mn {
    override fun a(): View = root

    companion object {
        /**
         * Does no inflation. The given view must be a ConstraintLayout, and its two children are
         * looked up without a null check.
         */
        fun bind(view: View) = ActivityLoginBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.navHostFragment),
            view.findViewById(R.id.toolbar)
        )
    }
}
