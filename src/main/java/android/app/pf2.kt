package android.app

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

/** The adjustment activity's binding (activity_adjustment): b the step image, c its row, d the toolbar. */
class pf2(
    val rootView: LinearLayout,
    val b: ImageView,
    val c: ConstraintLayout,
    val navHostFragment: FragmentContainerView,
    val d: Toolbar,
    val e: View
) : mn {
    override fun a(): View = rootView
}
