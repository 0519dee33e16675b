package android.app

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

/** The views of activity_internal_login: the navigation host and the toolbar. */
class ActivityInternalLoginBinding(
    val rootView: ConstraintLayout,
    val navHostFragment: FragmentContainerView,
    val toolbar: Toolbar
) : ViewBinding {
    override fun getRoot(): View = rootView
}
