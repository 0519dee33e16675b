package android.app

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

/**
 * The requests screen's views: ivStep the step bar's background inside layoutStep, the graph's
 * host, the toolbar and the stepper line.
 */
class ActivityRequestBinding(
    val rootView: ConstraintLayout,
    val ivStep: ImageView,
    val layoutStep: ConstraintLayout,
    val navHostFragment: FragmentContainerView,
    val toolbar: Toolbar,
    val viewStepper: View
) : mn {
    override fun a(): View = rootView
}
