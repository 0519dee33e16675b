/*
 * Holds activity_manage_email's root, navigation host and toolbar, all supplied by the caller.
 */
package android.app

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

/** The views of activity_manage_email. */
class ActivityManageEmailBinding(
    val root: ConstraintLayout,
    val navHostFragment: FragmentContainerView,
    val toolbar: Toolbar
) : ViewBinding {
    /**
     * Returns the root constraint layout as the binding's root View.
     */
    override fun getRoot(): View = root
}
