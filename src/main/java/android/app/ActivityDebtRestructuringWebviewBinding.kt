/*
 * Binds activity_debt_restructuring_webview's root, navigation host and toolbar. The companion
 * inflates the layout, checks every child it needs, and builds the binding from the checked views.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import th.or.studentloan.app.R

/** The views of activity_debt_restructuring_webview. */
class ActivityDebtRestructuringWebviewBinding(
    val root: ConstraintLayout,
    val navHostFragment: FragmentContainerView,
    val toolbar: Toolbar
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /** Inflates activity_debt_restructuring_webview; a missing view fails with its resource name. */
        fun inflate(inflater: LayoutInflater): ActivityDebtRestructuringWebviewBinding {
            // Inflated with a null parent and attachToRoot false, so nothing is attached here, and
            // the root's XML layout parameters have no parent to resolve against.
            val view = inflater.inflate(R.layout.activity_debt_restructuring_webview, null, false)
            // Each lookup either returns a view typed to match its constructor slot or throws a
            // NullPointerException that names the missing resource.
            fun <T : View> required(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
            return ActivityDebtRestructuringWebviewBinding(view as ConstraintLayout, required(R.id.navHostFragment), required(R.id.toolbar))
        }
    }
}
