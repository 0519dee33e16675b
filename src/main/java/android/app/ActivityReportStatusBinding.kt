package android.app

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

/** View binding of activity_report_status: the step bar, the toolbar and the graph's host. */
class ActivityReportStatusBinding(
    private val root: ConstraintLayout,
    val ivStep: ImageView,
    val layoutStep: ConstraintLayout,
    val navHostFragment: FragmentContainerView,
    val toolbar: Toolbar,
    val viewStepper: View
) : ViewBinding {
    /** The step image, under the name the step listener reads. */
    val stepProgress: ImageView get() = ivStep
    override fun getRoot(): View = root
}
