package android.app

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

/** The views of activity_internal_news: b is the toolbar. */
class cg2(
    val root: ConstraintLayout,
    val navHostFragment: FragmentContainerView,
    val b: Toolbar
) : mn {
    override fun a(): View = root
}
