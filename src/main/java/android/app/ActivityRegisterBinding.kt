package android.app

import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView

/** The views of activity_register: the toolbar over the registration graph's host. */
class ActivityRegisterBinding(
    val root: LinearLayout,
    val navHostFragment: FragmentContainerView,
    val toolbar: Toolbar
) : mn {
    override fun a(): android.view.View = root
}
