package android.app

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

/**
 * The views of activity_loan_submit: the step strip (ivStep in layoutStep), the nav host, the
 * toolbar and the line under the steps; LoanSubmitActivity binds it by hand.
 */
class LoanSubmitBinding(
    private val rootView: ConstraintLayout,
    val ivStep: ImageView,
    val layoutStep: ConstraintLayout,
    val navHostFragment: FragmentContainerView,
    val toolbar: Toolbar,
    val viewStepper: View
) : ViewBinding {
    override fun getRoot(): View = rootView
}
