package android.app

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

/** The views of activity_forgot_pin; b is the toolbar. */
class wf2(val a: ConstraintLayout, val navHostFragment: FragmentContainerView, val b: Toolbar) : mn {
    override fun a(): View = a
}
