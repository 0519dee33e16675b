package android.app

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView

/** The binding of activity_installment_schedule: the navigation host and b, the toolbar. */
class yf2(
    val rootView: LinearLayout,
    val navHostFragment: FragmentContainerView,
    val b: Toolbar
) : mn {
    override fun a(): View = rootView
}
