package android.app

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView

/** The views of activity_set_e_learning; b is the toolbar. */
class xg2(val a: LinearLayout, val navHostFragment: FragmentContainerView, val b: Toolbar) : mn {
    override fun a(): View = a
}
